/*
 * Draws a single-line white label in a 28dp-high rounded pill, using the caller's highlight or
 * default background colour and enlarging the text while highlighted. It holds no state, so each
 * highlight change takes effect instantly on recomposition without animation.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ReplyTimePill(
    text: String,
    isHighlighted: Boolean,
    highlightColor: Color,
    defaultColor: Color
) {
    val backgroundColor = if (isHighlighted) highlightColor else defaultColor
    val textColor = Color.White

    Box(
        modifier = Modifier
            .height(28.dp)
            .background(backgroundColor, shape = RoundedCornerShape(30.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Turning off font padding removes the extra space above and below the glyphs, so the 22sp
        // line centres more tightly in the 28dp box.
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            modifier = Modifier
                .padding(horizontal = 12.dp) // Add some horizontal padding
                .graphicsLayer {
                    // Scaling in the graphics layer leaves layout measuring the unscaled text, so
                    // the pill keeps its width while the 14sp text draws at about 19.6sp around
                    // the layer's centre.
                    scaleX = if (isHighlighted) 1.4f else 1f
                    scaleY = if (isHighlighted) 1.4f else 1f
                }
        )
    }
}
