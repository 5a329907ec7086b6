/*
 * Draws one settings entry of the AI summary as a bold header, a dimmed subtitle and a full-width
 * 44dp button. An endless rotation runs for the item's whole life, but it turns the icon only
 * while animateIcon is set. The button's content is a Box that stacks a progress circle over the
 * icon-and-label row. The row is hidden by alpha rather than removed, so the button's content
 * keeps its layout while work is in progress.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One entry of the AI summary settings: a header, a subtitle and a full-width button. While
 * [showCircleProgress] is set a progress circle covers the button's content (it keeps its size)
 * and the button cannot be pressed. [iconRes] sits before the label and turns while [animateIcon]
 * is set; [isRefreshing] adds the loading dots after the label.
 */
@Composable
internal fun AiSummarySettingItem(
    showCircleProgress: Boolean,
    headerText: String,
    subTitleText: String,
    sttSettingsText: String,
    isEnabled: Boolean,
    isRefreshing: Boolean = false,
    iconRes: Int? = null,
    animateIcon: Boolean = false,
    onClick: () -> Unit
) {
    // Turning off font padding lets the explicit 17/22sp and 13/18sp line heights set the text
    // height without extra space above or below.
    val textStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    // The rotation runs from 0 to 360 degrees linearly over 2000ms and restarts, so it turns 180
    // degrees per second. It runs even when animateIcon is false and is simply not applied then.
    val rotation by rememberInfiniteTransition(label = "setting icon").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing), RepeatMode.Restart),
        label = "setting icon rotation"
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = headerText,
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp,
            style = textStyle
        )
        // 4dp between header and subtitle, against 12dp before the button.
        Spacer(modifier = Modifier.height(4.dp))
        // The subtitle is the same white at 60% alpha, so it reads as secondary text.
        Text(
            text = subTitleText,
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 13.sp,
            lineHeight = 18.sp,
            style = textStyle
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The button refuses presses when the caller disables it or while the progress circle
        // shows. For example, isEnabled true with showCircleProgress true gives a disabled button.
        Button(
            onClick = onClick,
            enabled = isEnabled && !showCircleProgress,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // The Box centres the progress circle and the row in the same spot, one over the
            // other.
            Box(contentAlignment = Alignment.Center) {
                if (showCircleProgress) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                }
                // At alpha 0 the row stays measured but invisible, so the content keeps its size
                // while only the circle is seen.
                Row(
                    modifier = Modifier.alpha(if (showCircleProgress) 0f else 1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Without iconRes, the label stands alone with no leading gap.
                    if (iconRes != null) {
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .rotate(if (animateIcon) rotation else 0f)
                        )
                        // 8dp gap between the icon and the label, present only when an icon is
                        // drawn.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Text(text = sttSettingsText, fontSize = 14.sp, style = textStyle)
                    // The dots sit in the same row as the label, so they also disappear under the
                    // progress circle.
                    if (isRefreshing) {
                        ThreeDotsLoadingAnimation(FontWeight(400), 14.sp, 20.sp, Color.White)
                    }
                }
            }
        }
    }
}
