/*
 * Medium-width form of the reply panel, with the same animated highlight background and a
 * whole-panel tap callback, and its text capped at three lines. Below the text, a row puts an
 * optional fixed-width reply button beside AnnotationReplySettingRow. That row is passed
 * settingText, onSettingSectionTap and isSettingEnabled as its visible flag. The bottom 20dp
 * spacer sits outside every conditional, so it always appears.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun ReplySectionMedium(
    showReplyButton: Boolean,
    isHighlighted: Boolean,
    text: String?,
    annotatedText: AnnotatedString,
    onReplySectionTap: () -> Unit,
    onReplyButtonTap: () -> Unit,
    settingText: String,
    onSettingSectionTap: () -> Unit,
    isSettingEnabled: Boolean
) {
    // This is the same 300 ms highlight fade as the compact panel, so both variants switch colour
    // at the same pace.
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

        // The text gets three lines here against two in the compact panel; null or empty text
        // hides the block.
        AnimatedVisibility(visible = !text.isNullOrEmpty()) {
            shareVideoCompose(maxLines = 3, text = text, isHighlighted)
        }

        Spacer(Modifier.height(16.dp))

        // A Row measures children without weight in order, so the button takes its 420dp first and
        // the setting row's fillMaxWidth receives only the width left over. With the button
        // hidden, the setting row spans the whole row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (showReplyButton) {
                // The horizontal padding follows width and height, so the drawn button is 380dp
                // wide inside its 420dp slot.
                Button(
                    onClick = onReplyButtonTap,
                    contentPadding = PaddingValues(0.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White
                    ),
                    modifier = Modifier
                        .width(420.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .height(32.dp)
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                ) {
                    // The label may wrap to two lines, unlike the single line in the compact
                    // panel, though the button height stays fixed at 32dp.
                    buttonLabel(
                        annotatedString = annotatedText, maxLines = 2
                    )
                }
            }

            // This row is composed even when isSettingEnabled is false; visibility is left to the
            // flag it receives.
            AnnotationReplySettingRow(
                label = settingText,
                onClick = onSettingSectionTap,
                visible = isSettingEnabled,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        // This spacing is added whether or not the button or the setting row is shown.
        Spacer(Modifier.height(20.dp))
    }
}
