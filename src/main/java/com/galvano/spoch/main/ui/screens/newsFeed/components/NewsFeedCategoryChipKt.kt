/*
 * Draws a pill-shaped label for a news tag. It is 30dp tall, with the tag text centred and 12dp
 * padding on each side. The background is red when the tag key equals "Important" in any letter
 * case, and dark grey otherwise.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag

@Composable
fun NewsFeedCategoryChip(tag: NewsTag?) {
    // A null tag gives an empty label and key, so the chip still renders as a grey pill with no
    // text.
    val labelText = tag?.text ?: ""
    val labelKey = tag?.key ?: ""
    // The key must match as a whole word: "IMPORTANT" or "important" turns red, while "Important
    // news" or a null tag stays grey.
    val backgroundColor = if (labelKey.equals("Important", ignoreCase = true)) { Color(0xFFD30000) } else { Color(0xFF414141) }
    Box(
        modifier = Modifier
            .height(30.dp)
            .background(
                backgroundColor,
                RoundedCornerShape(30.dp) // Fully rounded corners (pill shape)
            )
    ) {
        // Font padding is off so the 22sp line height fits within the 30dp chip.
        Text(
            text = labelText,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.Center),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 22.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
