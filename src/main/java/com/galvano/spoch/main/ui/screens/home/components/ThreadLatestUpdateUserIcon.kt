/*
 * Draws a 40dp user avatar with a badge icon pinned to its bottom-end corner. The avatar is chosen
 * in order: a fixed default drawable when useDefaultIcon is set, then the loaded image when
 * imageUrl has non-blank text, and otherwise a placeholder drawable. All three are clipped to a
 * 32dp circle inside the 40dp box, so the 26dp badge sits in the box's bottom-end corner and
 * overlaps the circle.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.utils.StringUtils

@Composable
fun LatestUpdateUserIcon(
    useDefaultIcon: Boolean,
    imageUrl: String?,
    iconRes: Int
) {
    Box(
        modifier = Modifier
            .size(40.dp)
    ) {
        // This check comes first, so useDefaultIcon wins even when a usable imageUrl is given.
        if (useDefaultIcon) {
            Image(
                painter = painterResource(id = 2131231292),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
            )
        } else if (!imageUrl.isNullOrBlank()) {
            // The same placeholder drawable is set on the Coil request and on AsyncImage itself,
            // so it shows while the image loads. Memory and disk cache are both keyed by
            // StringUtils.stripQuery(imageUrl) instead of the raw URL.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .placeholder(2131231640)
                    .memoryCacheKey(StringUtils.stripQuery(imageUrl))
                    .diskCacheKey(StringUtils.stripQuery(imageUrl))
                    .build(),
                contentDescription = imageUrl,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = 2131231640),
                contentScale = ContentScale.Crop,
            )
        } else {
            // No image URL: show the placeholder avatar
            Image(
                painter = painterResource(id = 2131231640),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
            )
        }

        // Badge icon overlaid on the bottom-end corner of the avatar
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(26.dp)
                .align(alignment = Alignment.BottomEnd),
        )
    }
}
