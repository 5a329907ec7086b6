/*
 * Draws one comment update row: a user icon followed by preview text with a subtitle, on white
 * with 8dp vertical and 12dp horizontal padding. Unlike the annotation row, it fills the full
 * width and has no thumbnail, so the text is not weighted and simply follows the icon.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.galvano.spoch.R

@Composable
internal fun CommentPreviewItem(
    useDefaultIcon: Boolean,
    imageUrl: String?,
    annotatedText: AnnotatedString,
    updatedBy:String
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(
            vertical = 8.dp,
            horizontal = 12.dp
        )
    ){
        // The only difference from the annotation row's icon call is that the comment drawable is
        // passed as iconRes.
        LatestUpdateUserIcon(
            useDefaultIcon = useDefaultIcon,
            imageUrl = imageUrl,
            iconRes = R.drawable.ic_comment_latest_update
        )
        Spacer(modifier = Modifier.width(4.dp))
        ThreadUpdatesPreviewText(
            preview = annotatedText,
            subtitle = updatedBy
        )
    }
}
