/*
 * Loads a profile picture from a possibly null URL with Coil and shows it cropped into a circle
 * with a thin grey border, using a placeholder drawable until the image arrives. The memory and
 * disk cache keys are built from StringUtils.stripQuery(url) rather than from the raw URL.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.R
import com.galvano.spoch.utils.StringUtils

@Composable
fun ReplyProfilePicture(
    url: String?,
    modifier: Modifier
) {
    // ImageRequest.Builder needs an Android Context, so it is read from the composition here.
    val context = LocalContext.current
    val shape = CircleShape

    val request = ImageRequest.Builder(context = context)
        .data(url)
        .placeholder(R.drawable.empty_profile_image)
        .memoryCacheKey(StringUtils.stripQuery(url))
        .diskCacheKey(StringUtils.stripQuery(url))
        .build()

    // The URL itself serves as the content description; clip comes before border so the image is
    // cut to the circle and the 0.5 dp border is drawn on the same circle shape.
    AsyncImage(
        model = request,
        contentDescription = url,
        modifier = modifier
            .clip(shape)
            .border(0.5.dp, color = Color(0xFFCCCCCC), shape),
        contentScale = ContentScale.Crop
    )
}
