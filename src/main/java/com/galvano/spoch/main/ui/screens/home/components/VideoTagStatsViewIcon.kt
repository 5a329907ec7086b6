/*
 * Draws the tag-count badge for video threads: a 12 dp icon and the count text side by side on a
 * translucent black pill. The caller passes the count already formatted, with "0" when the stat is
 * missing.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
fun VideoTagStatsViewIcon(
    tagCount: String
) {
    // The 20 dp radius is larger than half of the badge's height of about 24 dp, which gives the
    // badge fully rounded ends.
    Row(
        modifier = Modifier.background(
            Color(0x99000000), RoundedCornerShape(20.dp)
        ), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the 12 dp icon sits 10 dp from the left edge with 6 dp
        // above and below, which makes it 24 dp tall overall.
        Image(
            painter = painterResource(id = R.drawable.candl_icon_video_tag_count),
            contentDescription = "",
            modifier = Modifier.padding(
                start = 10.dp, top = 6.dp, bottom = 6.dp
            ).size(12.dp)
        )
        Spacer(Modifier.width(4.dp))
        // The end padding of 10 dp matches the icon's start padding. The bottom padding of 2 dp
        // moves the centred text up by about 1 dp.
        Text(
            text = tagCount,
            modifier = Modifier.padding(
                end = 10.dp, bottom = 2.dp
            ),
            fontWeight = FontWeight(400),
            fontSize = 14.sp,
            lineHeight = 22.sp,
            color = Color.White,
            maxLines = 1,
        )
    }
}
