/*
 * Draws a full-screen scrim of 30% black with a centered 48 dp spinner, for layering over content
 * while work runs. It only covers what sits beneath it in the caller's layout, so it has to be
 * placed last, on top of the screen.
 */
package com.galvano.spoch.main.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingOverlay() {
    // indication = null keeps the swallowed taps from drawing a ripple, and the remembered
    // interaction source keeps one instance across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            // Swallows clicks so nothing beneath the overlay can be touched
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = Color(0xFF3E3EFF)
        )
    }
}
