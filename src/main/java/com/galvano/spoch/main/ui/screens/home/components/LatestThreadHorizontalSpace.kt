/*
 * Draws a vertical strip 8 dp wide in light grey (0xFFEFEFEF) that stretches to the full height
 * its parent allows.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun showHorizontalSpace() {
    Box(modifier = Modifier.fillMaxHeight()) {
        // The outer Box and this Spacer both fill the maximum height, so the strip matches the
        // parent's height while its width stays fixed at 8 dp.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(8.dp)
                .background(Color(0xFFEFEFEF), RectangleShape)
        )
    }
}
