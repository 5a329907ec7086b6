/*
 * Draws the portrait header of a reply as one tappable full-width block: a time pill, then, unless
 * hidden, the author's avatar and name. isSelected drives the animated background, the pill state
 * and the opacity of the avatar and name. onClick fires for a tap anywhere in the block, including
 * the spacing.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AnnotationReplyHeader (
    hideAvatar : Boolean,
    timestamp: String,
    avatarUrl: String,
    authorName: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    ) {
    // The background tweens over 300 ms each time isSelected flips. It is dark gray when selected
    // and a 10% alpha gray when not.
    val color by animateColorAsState(
        targetValue = if (isSelected) Color(0xFF414141) else Color.Gray.copy(alpha = 0.1f),
        animationSpec = tween(durationMillis = 300),
        label = "color"
    )
    // Because clickable comes before background and fillMaxWidth, the tap target is the whole
    // full-width column, top and bottom spacers included.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .background(color = color, shape = RectangleShape)
    ) {
        // The top gap is 20 dp and the bottom gap is 8 dp, so the row sits low in the block.
        Spacer(Modifier.height(20.dp))
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(12.dp))
            // Both colour arguments are white here. The landscape header passes dark gray and 60%
            // white instead.
            ReplyTimePill(
                timestamp,
                isSelected,
                Color.White,
                Color.White
            )
            Spacer(Modifier.width(12.dp))
            // When hideAvatar is true, the avatar, the name and their spacers are all left out.
            // The row then holds only the 12 dp inset and the pill.
            if (!hideAvatar) {
                // Opacity is set through graphicsLayer: 1 when selected, 0.5 otherwise. The name
                // below uses the same rule.
                ReplyProfilePicture(
                    url = avatarUrl,
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer { alpha = if (isSelected) 1f else 0.5f }
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the name whatever width is left after the pill and avatar. A
                // long name stays on one line and ends in an ellipsis rather than pushing the
                // trailing 12 dp spacer off the row.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .graphicsLayer { alpha = if (isSelected) 1f else 0.5f },
                    text = authorName,
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    lineHeight = 22.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Spacer(Modifier.width(12.dp))
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}
