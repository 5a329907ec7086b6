package com.galvano.spoch.main.ui.extensions

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * 给当前 Modifier 叠加一层纵向渐变背景。
 *
 * 实现思路：
 * 1. 基于 `composed(...)` 封装为可复用的 Modifier 扩展。
 * 2. 入参 `colors` 为渐变颜色停靠点列表，顺序表示从上到下的颜色分布。
 * 3. 通过 `Brush.verticalGradient(...)` 生成纵向渐变，再包装为 `background(...)`。
 *
 * @param colors 纵向渐变颜色数组，默认是“透明 -> 实色 -> 透明”。
 * @return 带渐变背景的新 [Modifier]。
 */
fun Modifier.applyColorGradient(
    colors: List<Color> = listOf(
        Color(0xFFF2F2F2).copy(alpha = 0.0f),
        Color(0xFFF2F2F2).copy(alpha = 1f),
        Color(0xFFF2F2F2).copy(alpha = 0.0f)
    )
) = composed {
    // With no stops given, the colors are spaced evenly from top to bottom. The default three sit
    // at the top, middle and bottom, so the fill is opaque only at mid-height.
    background(
        Brush.verticalGradient(
            colors = colors
        )
    )
}
