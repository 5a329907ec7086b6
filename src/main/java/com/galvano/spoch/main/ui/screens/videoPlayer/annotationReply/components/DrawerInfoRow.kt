/*
 * Lays out one horizontal row: a time pill, then either a single-line body text (expanded) or a
 * user pill (collapsed), then a settings button. The middle element is capped at 54% of the screen
 * width only while the button is visible. The button fades in and out rather than being removed.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DrawerInfoRow(
    isExpanded: Boolean,
    isHighlighted: Boolean,
    timestamp: String?,
    authorName: String?,
    avatarUrl: String?,
    onClick: () -> Unit,
    visible: Boolean,
    body: String?
) {
    val configuration = LocalConfiguration.current
    // screenWidthDp is an Int in dp; on a 400 dp screen the cap below is 400 × 0.54 = 216 dp.
    val screenWidth = configuration.screenWidthDp

    // Text and user pill may take at most 54% of the screen width
    val maxWidth = (screenWidth * 0.54f).dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null timestamp becomes an empty string, and both colour arguments are transparent.
        ReplyTimePill(
            timestamp ?: "",
            isHighlighted,
            Color.Transparent,
            Color.Transparent
        )

        // When expanded with a null or empty body, or while highlighted, only the settings button
        // follows the time pill.
        if (isExpanded) {
            // Comment text beside the timestamp
            if (body?.isNotEmpty() == true && !isHighlighted) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = body,
                    modifier = if (visible) {
                        // The cap applies only while the settings button shows; otherwise the text
                        // may use the full row width, still cut to one line.
                        Modifier.widthIn(max = maxWidth)
                    } else Modifier,
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        } else {
            // User pill
            Spacer(modifier = Modifier.width(8.dp))
            // A null authorName or avatarUrl becomes an empty string before reaching the pill.
            ReplyUserPill(
                modifier = if (visible) {
                    Modifier.widthIn(max = maxWidth)
                } else Modifier,
                userName = authorName ?: "",
                subtitle = avatarUrl ?: "",
                selected = isHighlighted
            )
        }

        // Settings button
        Spacer(modifier = Modifier.width(16.dp))
        // The 16 dp spacer before the button stays either way, so the gap remains while the button
        // is hidden.
        AnimatedVisibility(visible = visible) {
            AnnotationReplySettingRippleButton(onClick)
        }
    }
}
