/*
 * Draws an animated ellipsis. A coroutine started on first composition advances a remembered
 * DotState every 250 ms, and each AnimatedDot derives its visibility from that state. Each state
 * change recomposes the row, so the dots fade in left to right, stay fully shown, then all fade
 * out together.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Renders one period that fades in or out when visible changes; it keeps no state, so the caller
 * controls timing.
 */
@Composable
@JvmName("AnimatedDot")
fun AnimatedDot(
    visible: Boolean, fontWeight : FontWeight,
    fontSize : TextUnit,
    lineHeight : TextUnit,
    color: Color
) {
    // After the fade-out ends, the hidden dot is removed from layout, so it takes no width in the
    // surrounding Row.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Text(
            text = ".",
            color = color,
            fontSize = fontSize,
            fontWeight =fontWeight,
            lineHeight =lineHeight,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Composable
@JvmName("ThreeDotsLoadingAnimation")
fun ThreeDotsLoadingAnimation(
    fontWeight : FontWeight = FontWeight(700),
    fontSize : TextUnit = 20.sp,
    lineHeight : TextUnit = 28.sp,
    color: Color = Color.White
) {
    // remember keeps the phase across recompositions; without it, every recomposition would
    // restart at First.
    var state by remember { mutableStateOf(DotState.First) }

    // Start animation automatically when the component appears
    LaunchedEffect(Unit) {
        // The loop only stops when the effect's coroutine is cancelled as this composable leaves
        // composition. Because the effect is keyed on Unit, changing the style parameters does not
        // restart it.
        while (true) {
            delay(250)
            // A full cycle is 5 steps × 250 ms = 1250 ms. Third and AllVisible both show three
            // dots, so the complete ellipsis holds for about 500 ms before Hidden fades all of
            // them.
            state = when (state) {
                DotState.First -> DotState.Second
                DotState.Second -> DotState.Third
                DotState.Third -> DotState.AllVisible
                DotState.AllVisible -> DotState.Hidden
                DotState.Hidden -> DotState.First
            }
        }
    }

    Row(
        modifier = Modifier.size(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // First dot is visible from First state onwards
        AnimatedDot(
            visible = state == DotState.First || state == DotState.Second ||
                    state == DotState.Third || state == DotState.AllVisible, fontWeight = fontWeight,
            fontSize =fontSize,
            color =color,
            lineHeight =lineHeight
        )

        // Second dot is visible from Second state onwards
        AnimatedDot(
            visible = state == DotState.Second || state == DotState.Third ||
                    state == DotState.AllVisible, fontWeight = fontWeight,
            fontSize =fontSize,
            color =color,
            lineHeight =lineHeight
        )

        // Third dot is visible from Third state onwards
        AnimatedDot(
            visible = state == DotState.Third || state == DotState.AllVisible, fontWeight = fontWeight,
            fontSize =fontSize,
            color =color,
            lineHeight =lineHeight
        )
    }
}
