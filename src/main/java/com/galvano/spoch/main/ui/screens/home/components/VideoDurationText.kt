/*
 * Renders a duration string as a white single-line label on a translucent black rounded chip;
 * ThreadStatsView places it at the end of its bottom bar.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun VideoDurationText(duration: String) {
    // Alpha 0x99 makes the black about 60% opaque so the image underneath shows through. The
    // background is applied to the Row, so the Text padding enlarges the chip.
    Row(
        modifier = Modifier.background(
            Color(0x99000000), RoundedCornerShape(4.dp)
        ), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        // With maxLines 1 and no overflow set, a long label is clipped instead of wrapping.
        Text(
            text = duration,
            modifier = Modifier.padding(
                start = 6.dp, end = 6.dp, top = 2.dp, bottom = 2.dp
            ),
            fontWeight = FontWeight(400),
            fontSize = 12.sp,
            lineHeight = 18.sp,
            color = Color.White,
            maxLines = 1,
        )
    }
}
