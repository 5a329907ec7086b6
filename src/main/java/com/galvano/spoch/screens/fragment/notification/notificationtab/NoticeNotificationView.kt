/*
 * Draws one row of a notification list in Compose. A Box supplies the full-width background, which
 * depends on the unread flag, and holds the content Row and a divider. The Row places a fixed-size
 * icon column beside a text column. The text column stacks the caller's styled message above a
 * line with the time and the optional subtitle, both drawn by ColoredText in one grey, single-line
 * style. The row keeps no state, and everything it shows comes from the parameters on each
 * recomposition.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object NoticeNotificationView

/**
 * A single notification row: icon on the left, main text with time and optional subtitle on the right.
 * Unread notifications get a tinted background.
 */
@Composable
fun NoticeNotification(
    isCurrentlyUnread: Boolean,
    @DrawableRes iconRes: Int,
    customContent: AnnotatedString,
    titleTime: String,
    subtitle: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before fillMaxWidth and background, so any padding it adds
    // lies outside the tinted area rather than inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isCurrentlyUnread) Color(0xFFE5E4F2) else Color.Transparent)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 20.dp, end = 16.dp)
                .align(Alignment.CenterStart)
                .fillMaxWidth()
        ) {
            // Icon column: 12 + 48 + 12 dp gives the row a height of at least 72 dp, however short
            // the text is.
            Column {
                Spacer(modifier = Modifier.height(12.dp))
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = "Notification Icon",
                    modifier = Modifier.size(48.dp),
                    tint = Color(0xFF5B5691)
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            Spacer(modifier = Modifier.width(20.dp))
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = customContent,
                    modifier = Modifier.fillMaxWidth(),
                    lineHeight = 20.sp,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // SpaceBetween pushes the time to the start and the subtitle to the end; with a
                // null subtitle only the time is laid out, at the start.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    ColoredText(text = titleTime, color = Color(0xFF8D8D8D))
                    if (subtitle != null) {
                        ColoredText(text = subtitle, color = Color(0xFF8D8D8D))
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        // Declared last in the Box, the divider is drawn over the top edge of the row content and
        // adds no height, so each row in a list gets a line at its top.
        Divider(color = Color(0xFFCCCCCC), thickness = 1.dp, modifier = Modifier
            .align(Alignment.TopCenter))
    }
}

@Composable
@JvmName("ColoredText")
fun ColoredText(text: String, color: Color) {
    // Long time or subtitle strings are cut to one line with an ellipsis; with font padding off,
    // the 20 sp line height sets the text height.
    Text(
        text = text,
        color = color,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
