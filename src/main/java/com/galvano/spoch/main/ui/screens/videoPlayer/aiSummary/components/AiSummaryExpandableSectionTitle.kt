/*
 * Draws one tappable black row that shows a bold bulleted label followed by the section text on a
 * single line, with an arrow showing whether the section is open. It holds no state of its own.
 * The caller owns `expanded` and changes it from `onClick`, so the arrow only flips when the
 * caller recomposes with a new value.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
internal fun AiSummaryExpandableSectionTitle(
    label: String,
    text: String,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The click handler sits on the whole row, so a tap anywhere, the arrow included, calls
    // `onClick`. No element inside has a click target of its own.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` gives the text all width left after the 8dp spacer and the 40dp arrow slot,
        // so long text is cut short instead of pushing the arrow off the row.
        Box(
            modifier = Modifier.fillMaxHeight().weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // With `softWrap = false` and `Ellipsis`, the text stays on one line. For example,
            // label "Topic" and a long text render as "・Topic: " followed by as much text as fits,
            // ending in an ellipsis.
            Text(
                text = buildAnnotatedString {
                    // Only the bullet, the label and the colon get the bold span. The separating
                    // space and `text` fall back to the `FontWeight.Normal` set on the Text.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)){
                        append("・")
                        append(label)
                        append(":")
                    }
                    append(" ")
                    append(text)
                },
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false,
                    )
                ),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                lineHeight = 22.sp
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The fixed 40dp slot keeps the 24dp arrow centred in the same space whichever drawable is
        // shown, so the text width does not shift when the section toggles.
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Shows the up arrow while expanded and the down arrow while collapsed.
            Icon(
                painter = painterResource(
                    id = if (expanded) {
                        R.drawable.baseline_keyboard_arrow_up_24
                    } else {
                        R.drawable.round_keyboard_arrow_down_24
                    }
                ),
                contentDescription = "Localized description",
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
    }
}
