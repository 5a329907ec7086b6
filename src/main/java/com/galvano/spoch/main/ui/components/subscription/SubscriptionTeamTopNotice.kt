/*
 * Draws a full-width, 64dp tall tappable banner on a translucent red background, with an info
 * icon, a message of up to two lines and a forward arrow. The caller supplies the message text and
 * the tap action through a SubscriptionTeamTopNoticeParam.
 */
package com.galvano.spoch.main.ui.components.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

/**
 * 订阅团队顶部的提示条，点击时触发 [SubscriptionTeamTopNoticeParam.onClick]。
 */
@Composable
fun SubscriptionTeamTopNotice(param: SubscriptionTeamTopNoticeParam) {
    // The fixed 64dp height fits two 24sp text lines, 48 in all, plus 8dp above and below at
    // default font scale. A tap anywhere on the row runs onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFC02A2F).copy(alpha = 0.85f), shape = RectangleShape)
            .height(64.dp)
            .clickable { param.onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Spacers set all horizontal gaps: 16dp at each end, 4dp after the icon and 12dp before
        // the arrow.
        Spacer(modifier = Modifier.width(16.dp))
        // The icon has a null description, so accessibility services read only the message.
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // weight(1f) gives the message whatever width the fixed parts leave (16+20+4+12+7+16 =
        // 75dp), so the arrow stays at the right edge.
        Text(
            text = param.message,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier
                .width(7.dp)
                .height(12.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}
