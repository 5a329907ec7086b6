/*
 * Draws a 59dp header bar with a dark background rounded only at its top corners. A bold,
 * single-line title sits centered in it, and a text button at the end edge calls onClick. The
 * title and the button are layered in the same Box rather than placed side by side, so the title
 * stays centered on the full width whatever the button's size. The enabled flag both disables the
 * button and picks its label.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
internal fun AiSummarySettingsActionBar(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Box draws its children in order, so the Row declared after the title is drawn over it. Both
    // span the same 59dp height, which keeps the button vertically in line with the title.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(59.dp)
            .background(Color(0xFF171717), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
    ) {
        // With maxLines = 1 and Ellipsis, a long title is cut with an ellipsis instead of
        // wrapping. Its width is bounded by the whole bar, not by the button, so a long enough
        // title can run underneath the button.
        Text(
            text = stringResource(id = R.string.ai_summary_settings_title),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )

        // The action button sits on top of the centered title, aligned to the end
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This empty filler takes all the width the button leaves over, which pushes the
            // button to the row's end. With weight fill = true it gets exactly the remainder: on a
            // 360dp bar it is 304dp next to the 56dp button.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .weight(1f, true)
            )

            // The fixed 44x56dp size keeps the tap target the same whichever label is shown.
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .height(44.dp)
                    .width(56.dp),
                enabled = enabled
            ) {
                // The label follows enabled. It shows the close resource while the button can be
                // pressed and the saved resource while it is disabled, so passing enabled = false
                // also changes the text.
                Text(
                    text = if (enabled) {
                        stringResource(R.string.ai_summary_settings_action_close)
                    } else {
                        stringResource(R.string.ai_summary_settings_action_saved)
                    }
                )
            }
        }
    }
}
