/*
 * Renders one settings option as a 56dp dark row, with a title and a compact white button at its
 * end, then a 16dp gap and a smaller subtitle. The button calls onClick only while enabled. Its
 * label can carry a count, and its text color reflects selection. A remembered flag, set after the
 * first frame, feeds that color, so a selected card turns its label black once it has been
 * composed.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun AiSummarySettingsCard(
    selected: Boolean,
    title: String,
    subtitle: String,
    actionLabel: String,
    enabled: Boolean,
    expanded: Boolean = false,
    badgeCount: Int? = null,
    indent: Boolean = false,
    onClick: () -> Unit
) {
    Column {
        // Remembered at this call site, so it survives recomposition but starts false again each
        // time the card enters composition.
        val visible = remember { mutableStateOf(false) }
        // Flips the flag once after the first composition
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect runs once per entry into composition. It toggles rather
            // than assigns, but the flag starts false, so it is true after that run.
            visible.value = !visible.value
        }

        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(
                    color = Color(0xFF222222),
                    shape = RectangleShape
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The weighted spacer gets the width left after the title, the button and the trailing
            // 16dp spacer are measured, which pushes the button to the end. A long title is
            // measured first and can squeeze the button.
            Spacer(modifier = Modifier.weight(1f))
            // The content color is the same white as the background, so the Text's explicit color
            // below decides what can be read. When disabled, the background is drawn as 30% alpha
            // white.
            Button(
                onClick = onClick,
                modifier = Modifier.height(32.dp),
                enabled = enabled,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = Color.White,
                    disabledBackgroundColor = Color.White.copy(alpha = 0.3f),
                    disabledContentColor = Color.White.copy(alpha = 0.3f)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // A null badgeCount leaves the label unchanged. Otherwise the count is appended in
                // parentheses: actionLabel "Edit" with badgeCount 3 gives "Edit (3)", and a count
                // of 0 still shows "(0)".
                val label = if (badgeCount != null) "$actionLabel ($badgeCount)" else actionLabel
                // indent only widens the horizontal padding from 12dp to 16dp. The text is black
                // only when selected and either expanded or the flag is set. A selected, collapsed
                // card therefore shows dark gray for its first frame and black afterwards, and an
                // unselected card always shows dark gray.
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = if (indent) 16.dp else 12.dp),
                    color = if (selected && (expanded || visible.value)) Color.Black else Color.DarkGray
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The subtitle has no line limit, so long text wraps and adds height below the fixed 56dp
        // row.
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
