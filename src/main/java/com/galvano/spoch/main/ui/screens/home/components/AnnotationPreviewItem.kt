/*
 * Draws one annotation update row: a user icon, preview text with a subtitle, then a cropped
 * 64x36dp thumbnail of the annotated image. The row is white with 8dp vertical and 12dp horizontal
 * padding. The icon composable gets the default-icon flag, the avatar URL and the annotation
 * drawable.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.galvano.spoch.R
import com.galvano.spoch.utils.StringUtils

@Composable
internal fun AnnotationPreviewItem(
    useDefaultIcon: Boolean,
    avatarUrl: String?,
    annotatedText: AnnotatedString,
    updatedBy:String,
    imageUrl: String
) {
    Row(modifier = Modifier
        .background(Color.White)
        .padding(
            vertical = 8.dp,
            horizontal = 12.dp
        )
    ){
        LatestUpdateUserIcon(
            useDefaultIcon = useDefaultIcon,
            imageUrl = avatarUrl,
            iconRes = R.drawable.ic_annotation_latest_update
        )
        Spacer(modifier = Modifier.width(4.dp))
        // With weight 1 the text box takes only the width left after the icon, the spacers and the
        // fixed thumbnail, so long text cannot push the thumbnail out of the row.
        Box(modifier = Modifier.weight(1f)) {
            ThreadUpdatesPreviewText(
                preview = annotatedText,
                subtitle = updatedBy
            )
        }
        Spacer(modifier = Modifier.width(12.dp))

        // The cache keys come from StringUtils.stripQuery of the URL, not the raw URL. Any URLs
        // that strip to the same string share one memory and disk cache entry, while loading still
        // uses the full URL.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .placeholder(R.drawable.no_image_placeholder)
            .memoryCacheKey(StringUtils.stripQuery(imageUrl))
            .diskCacheKey(StringUtils.stripQuery(imageUrl)).build(),
            contentDescription = imageUrl,
            modifier = Modifier
                .height(36.dp)
                .width(64.dp),
            contentScale = ContentScale.Crop
        )
    }
}
