/*
 * Shows a busy spinner inside a full-width strip filled with the given colour, or with a fixed
 * default colour when none is passed.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun ProgressLoader(color: Color = Color(0xffefefef)) {
    Box(
        modifier = Modifier.fillMaxWidth().background(color, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box wraps its content, so this 16dp spacer sets the gap above the spinner and
            // adds to the strip's height. The Box centres the spacer and spinner together.
            Spacer(modifier = Modifier.height(16.dp))
            CircularProgressIndicator()
        }
    }
}
