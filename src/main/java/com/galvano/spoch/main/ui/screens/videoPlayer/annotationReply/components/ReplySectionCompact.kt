/*
 * Draws a full-width tappable reply panel whose background fades between a highlight colour and a
 * translucent white whenever isHighlighted changes. Any text goes to shareVideoCompose, capped at
 * two lines. An optional single-line reply button below it fires onReplyButtonTap, while taps
 * elsewhere on the panel fire onReplySectionTap.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun ReplySectionCompact(
    showReplyButton: Boolean,
    isHighlighted: Boolean,
    text: String?,
    annotatedText: AnnotatedString,
    onReplySectionTap: () -> Unit,
    onReplyButtonTap: () -> Unit
) {
    // animateColorAsState gives the colour for the current frame and keeps recomposing until it
    // reaches the target, so flipping isHighlighted produces a 300 ms fade rather than a jump.
    val backgroundColor by animateColorAsState(
        targetValue = if (isHighlighted) Color(0xFF414141) else Color.White.copy(alpha = 0.1f),
        animationSpec = tween(durationMillis = 300),
        label = "color"
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onReplySectionTap() }
            .background(backgroundColor, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Null and empty text both hide this block, and switching between empty and non-empty text
        // plays AnimatedVisibility's default enter or exit transition.
        AnimatedVisibility(visible = !text.isNullOrEmpty()) {
            shareVideoCompose(maxLines = 2, text = text, isHighlighted)
        }

        // This gap stays even when the text is hidden, so the button never sits flush against the
        // top of the panel.
        Spacer(Modifier.height(16.dp))

        if (showReplyButton) {
            // The padding comes after fillMaxWidth and height, so it insets the drawn button
            // inside its 32dp slot: on a 360dp-wide panel the button is 320dp wide.
            Button(
                onClick = onReplyButtonTap,
                shape = RoundedCornerShape(6.dp),
                contentPadding = PaddingValues(0.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
            ) {
                buttonLabel(annotatedText, maxLines = 1)
            }
            // The bottom spacing is added only with the button; without it the panel ends at the
            // 16dp spacer.
            Spacer(Modifier.height(20.dp))
        }
    }
}
