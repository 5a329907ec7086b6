/*
 * Shared sizing and colour values for home screen pieces, plus a width clamp.
 */
package com.galvano.spoch.main.ui.screens.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal val referenceWidth = 375.dp
internal val maxWidth = 250.dp

internal fun coerceWidth(width: Dp): Dp {
    // The cap is 250dp below 750dp and 375dp from 750dp up. For example, 500dp gives 250dp, 800dp
    // gives 375dp, and 200dp stays 200dp.
    val cap = if (referenceWidth * 2 > width) maxWidth else referenceWidth
    return minOf(width, cap)
}

private val gradientBase = Color(0xFF000000)
internal val gradientColors = listOf(gradientBase.copy(alpha = 0.0f), gradientBase.copy(alpha = 0.5f))
internal val placeholderColor = Color(0xFFCCCCCC)
