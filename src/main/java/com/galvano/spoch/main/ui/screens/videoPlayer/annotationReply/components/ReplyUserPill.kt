/*
 * Draws a small rounded pill with a profile picture and a one-line user name, and its look depends
 * on selected. When selected, the background uses backgroundColor and the picture and name are
 * fully visible. Otherwise the background uses textColor and both are fully transparent.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ReplyUserPill(
    modifier: Modifier = Modifier,
    userName: String,
    subtitle: String,
    selected: Boolean,
    backgroundColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified

) {
    // A 30.dp corner radius on a 30.dp-high box gives fully rounded ends at any width.
    Box(
        modifier = modifier
            .height(30.dp)
            .background(if (selected) backgroundColor else textColor, RoundedCornerShape(30.dp)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The picture and name are faded with graphicsLayer alpha instead of being removed.
            // They stay in the layout, so the pill keeps the same width whether it is selected or
            // not.
            ReplyProfilePicture(
                subtitle,
                modifier = Modifier
                    .size(20.dp)
                    .graphicsLayer { alpha = if (selected) 1f else 0f }
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The name is always white, whatever textColor is. includeFontPadding = false drops
            // Android's extra font padding so the 22.sp line sits centred in the 30.dp height.
            // Long names stay on one line and end in an ellipsis.
            Text(
                modifier = Modifier.graphicsLayer { alpha = if (selected) 1f else 0f },
                text = userName,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
