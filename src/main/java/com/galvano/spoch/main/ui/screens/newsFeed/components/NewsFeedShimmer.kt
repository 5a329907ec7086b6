/*
 * Renders a loading placeholder for a news feed: an optional header bar followed by three tall
 * rounded gray blocks stacked in a column that fills the available space. The flags only change
 * the outer padding, and every block gets the same fill and applyColorGradient modifier.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvano.spoch.main.ui.extensions.applyColorGradient

@Composable
fun showShimmer(showHeader: Boolean, isCompact: Boolean = false, isLarge: Boolean = false) {
    val backgroundColor = Color(0xFFE9E8E8)
    // A compact layout drops the side padding, so the blocks span the full width.
    val horizontalPadding = if (isCompact) 0.dp else 16.dp
    // isLarge wins with 28dp; otherwise 16dp applies only when showHeader is set and the layout is
    // not compact, so compact with a header gives 0dp.
    val topPadding = if ((!isCompact && showHeader) || isLarge) if (isLarge) 28.dp else 16.dp else 0.dp

    Column(
        modifier = Modifier
            .padding(start = horizontalPadding, top = topPadding, end = horizontalPadding)
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        if (showHeader) {
            // clip comes before background so the fill takes the rounded shape.
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .applyColorGradient()
            )
            Spacer(Modifier.height(24.dp))
        }


        repeat(3) {
            Box(
                modifier = Modifier
                    .height(408.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .applyColorGradient()
            )

            // Indexes run from 0 to 2, so gaps fall only between blocks and none follows the last.
            if (it != 2) Spacer(Modifier.height(16.dp))
        }
    }
}
