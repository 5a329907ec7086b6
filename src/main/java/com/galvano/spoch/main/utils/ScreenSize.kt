/*
 * Pairs a screen's width and height in density-independent pixels.
 */
package com.galvano.spoch.main.utils

import androidx.compose.ui.unit.Dp

data class ScreenSize(
    val width: Dp,
    val height: Dp
)
