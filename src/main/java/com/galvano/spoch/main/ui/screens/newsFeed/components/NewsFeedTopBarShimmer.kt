/*
 * Draws a loading placeholder with the same 56dp height and header background as the real top bar.
 * Three rounded blocks stand in for the back icon, the title and the search icon, all filled with
 * one fixed color.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.galvano.spoch.R

@Composable
fun NewsFeedTopBarShimmer(modifier: Modifier) {
    // One fill color shared by all three placeholder blocks.
    val color = Color(0xFF373776)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.headerBackground),
                shape = RectangleShape,
            )
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 12dp edge spacers plus the 24dp blocks give both sides the same width, which keeps
        // the middle block centered.
        Spacer(modifier = Modifier.width(12.dp))
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(8.dp)
                ),
        )
        // The two weighted spacers split the leftover width equally; on a 360dp row the fixed
        // parts take 12+24+68+24+12 = 140dp, so each spacer gets 110dp.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f))
        // Stands in for the centered title.
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(68.dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(8.dp)
                ),
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f))
        // Stands in for the search icon at the end of the row.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(8.dp),
                ),
        )
        Spacer(modifier = Modifier
            .width(12.dp))
    }
}
