/*
 * Shows a thread's preview above a grey subtitle in two stacked texts. Both use 14 sp on a 20 sp
 * line height and are cut to two lines with an ellipsis, so the block is at most four lines tall.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun ThreadUpdatesPreviewText(preview: AnnotatedString, subtitle: String) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The preview is an AnnotatedString, so span styles set by the caller apply on top of the
        // size and colour given here.
        Text(
            text = preview,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            color = Color(0xFF414141),
            maxLines = 2,
        )

        // The subtitle sets weight 400 explicitly, while the preview takes its weight from the
        // surrounding text style.
        Text(
            text = subtitle,
            fontWeight = FontWeight(400),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            color = Color(0xFF8D8D8D),
            maxLines = 2,
        )
    }
}
