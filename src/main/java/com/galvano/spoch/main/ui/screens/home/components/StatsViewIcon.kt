/*
 * Draws one stat as a row holding a 24dp icon from a drawable resource, followed by a single line
 * of text. The icon and text are centred vertically against each other.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun StatsViewIcon(
    @DrawableRes iconRes: Int,
    text: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
        )

        // A fixed 4dp gap separates the icon from the label.
        Spacer(
            modifier = Modifier
                .width(4.dp)
        )


        // The label is opaque white at 14sp with weight 500. maxLines = 1 cuts longer text at one
        // line instead of wrapping it, so the row keeps its height.
        Text(
            text,
            color = Color(0xffffffff),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            lineHeight = 22.sp,
            maxLines = 1
        )

    }
}
