/*
 * Draws a pill-shaped tag chip whose fill, border, text colour and weight all switch on selection,
 * and wraps it in a clickable cell for the tag row. A selected chip has a dark fill, white
 * normal-weight text and no border. An unselected chip is transparent with a 2dp dark outline and
 * bold dark text.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders the chip only. Clicks are handled by the box in NewsTagItemBox.
 */
@Composable
fun NewsTagFilterChip(title: String, isSelected: Boolean) {
    // Sets both the corner radius and the box height, so changing it changes both.
    val cornerRadiusDp = 30

    // The selected fill matches borderColor, so both states show the same dark outline shape.
    val backgroundColor = when (isSelected) {
        true -> Color(0xff414141)
        false -> Color.Transparent
    }

    // A width of 0 when selected leaves only the fill visible.
    val borderStroke = when (isSelected) {
        true -> 0
        false -> 2
    }

    val borderColor = Color(0xff414141)

    val textColor = when (isSelected) {
        true -> Color.White
        false -> Color(0xff414141)
    }

    // Selected chips use the lighter weight, and unselected chips are bold.
    val fontWeight = when (isSelected) {
        true -> FontWeight.Normal
        false -> FontWeight.Bold
    }

    // A 30dp radius exceeds half the 30dp height, so Compose scales the corners down and the ends
    // are fully round.
    val shape = RoundedCornerShape(cornerRadiusDp.dp)

    // The background is applied before the border, so the border is drawn over the fill. No width
    // is set, so the box wraps the text plus 12dp on each side.
    Box(
        modifier = Modifier
            .height(cornerRadiusDp.dp)
            .background(
                color = backgroundColor,
                shape = shape
            )
            .border(
                width = borderStroke.dp,
                color = borderColor,
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ) {
        // With includeFontPadding off, the text's height is set by its 22sp line height, which
        // sits within the 30dp box.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 12.dp
                )
                .align(Alignment.CenterStart),
            color = textColor,
            fontWeight = fontWeight,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * One cell of the tag row: a clickable box holding the tag's filter chip (NewsTagItem's layout).
 */
@Composable
fun NewsTagItemBox(title: String, isSelected: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.TopStart) {
        // The box is the click target, so the whole cell responds, not just the text.
        NewsTagFilterChip(title, isSelected)
    }
}
