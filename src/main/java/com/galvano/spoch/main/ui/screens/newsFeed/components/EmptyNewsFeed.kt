/*
 * Shows a centered placeholder for an empty news feed. The isAlternate flag chooses between a
 * single alternate message and the default message followed by a gray-tinted pin icon.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
fun EmptyNewsFeed(isAlternate: Boolean) {
    // fillMaxSize together with centered arrangement and alignment places the content in the
    // middle of all available space, both vertically and horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isAlternate) {
            // Unlike the default branch, this text sets no textAlign or padding, so the lines of a
            // wrapped message are start-aligned within the centered text block.
            Text(
                text = stringResource(R.string.active_card_emty_list_text_alternate),
                fontSize = 20.sp,
                fontWeight = FontWeight(400),
                color = Color(0xFFB8B9C0),
                lineHeight = 28.sp,
            )
        } else {
            Text(
                text = stringResource(id = R.string.active_card_emty_list_text_1),
                fontSize = 20.sp,
                fontWeight = FontWeight(400),
                color = Color(0xFFB8B9C0),
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // Puts a 20dp gap between the message and the icon.
            Spacer(modifier = Modifier.height(20.dp))
            // Padding applied after size shrinks the drawing area inside the 40dp box to 33.34dp
            // wide (40 − 2×3.33) by 36.66dp tall (40 − 2×1.67). The tint repaints the drawable in
            // one gray.
            Image(
                modifier = Modifier
                    .size(40.dp)
                    .padding(start = 3.33.dp, top = 1.67.dp, end = 3.33.dp, bottom = 1.67.dp),
                painter = painterResource(id = R.drawable.ic_pin),
                colorFilter = ColorFilter.tint(color = Color(0xFFA9A9B1)),
                contentDescription = "pin"
            )
        }
    }
}
