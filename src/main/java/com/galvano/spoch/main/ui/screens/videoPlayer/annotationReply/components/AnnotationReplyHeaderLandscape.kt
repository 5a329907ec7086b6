/*
 * Draws the landscape reply as a single row: a time pill, an optional capsule with avatar and
 * name, a one-line reply preview, and an optional action button. isHighlighted switches the pill
 * state, the capsule colour and the avatar and name opacity at once, with no animation. A tap on
 * the row calls onClick. replyText is only the preview, and annotatedText is only the button
 * label.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AnnotationReplyHeaderLandscape(
    hideAvatar: Boolean,
    showAction: Boolean,
    timestamp: String,
    avatarUrl: String,
    authorName: String,
    isHighlighted: Boolean,
    replyText: String,
    onClick: () -> Unit,
    onAction: () -> Unit,
    annotatedText: AnnotatedString,
) {
    // These two colours are shared by the pill and the capsule. textSecondary is white at 60%
    // alpha.
    val darkGray = Color(0xFF414141)
    val textSecondary = Color.White.copy(alpha = 0.6f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner Row keeps the pill and capsule together at their natural width. That leaves
        // the weighted reply text to absorb any remaining space.
        Row {
            ReplyTimePill(
                timestamp,
                isHighlighted,
                darkGray,
                textSecondary
            )
            // The 8 dp gap before the capsule sits inside this branch, so hiding the avatar leaves
            // the pill with no extra gap after it.
            if (!hideAvatar) {
                Spacer(Modifier.width(8.dp))
                // The capsule is 30 dp tall with fully rounded ends. It is dark gray when
                // highlighted and the lighter translucent white when not.
                Row(
                    modifier = Modifier
                        .height(30.dp)
                        .background(
                            color = if (isHighlighted) darkGray else textSecondary,
                            shape = RoundedCornerShape(30.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(Modifier.width(12.dp))
                    ReplyProfilePicture(
                        url = avatarUrl,
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer { alpha = if (isHighlighted) 1f else 0.5f }
                    )
                    Spacer(Modifier.width(8.dp))
                    // The name has no weight and no ellipsis overflow. A long name therefore
                    // widens the capsule and leaves less room for the reply preview.
                    Text(
                        modifier = Modifier.graphicsLayer { alpha = if (isHighlighted) 1f else 0.5f },
                        text = authorName,
                        color = Color.Gray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                    Spacer(Modifier.width(12.dp))
                }
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the preview the width left after the pill group, the spacers and the
        // button. Text beyond one line is cut with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = replyText,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            lineHeight = 18.sp,
            textAlign = TextAlign.Start,
            color = Color.Gray,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Spacer(Modifier.width(12.dp))
        // When showAction is false the button is omitted, but the 12 dp spacer before it remains.
        if (showAction) {
            // Button handles its own clicks, so a tap on it calls onAction rather than the row's
            // onClick. It is 30 dp tall to match the capsule, with a 40% white fill and a 1 dp
            // gray border.
            Button(
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(6.dp),
                onClick = onAction,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(alpha = 0.4f)
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = Color.Gray
                )
            ) {
                Text(annotatedText)
            }
        }
    }
}
