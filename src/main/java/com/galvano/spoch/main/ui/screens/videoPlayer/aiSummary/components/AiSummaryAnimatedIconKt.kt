/*
 * Draws a two-part AI badge, a big and a small gray icon in opposite corners of a square Box, and
 * pulses them while active. Every dimension comes from the caller's size through one factor, size
 * / 70, so the badge keeps its proportions at any size. One infinite transition drives both float
 * animations in step. Their values are read only inside graphicsLayer blocks, and only when
 * isActive is true; otherwise the icons keep their fixed sizes.
 */
@file:JvmName("AiSummaryAnimatedIconKt")

package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvano.spoch.R

@Composable
internal fun animatedIcon(isActive: Boolean, size: Float) {
    // This maps the 70 base onto the requested size; for example, size 50 gives about 0.714 and
    // size 70 gives exactly 1.
    val globalScale = size / 70f

    // Big icon size, scaled from a 70dp base size
    val bigSize = (globalScale * 45.77f)

    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")

    // Animate a pulse effect (scale)
    val bigSizeScale = (globalScale * 56.54f) / bigSize
    // The factor cancels out in bigSizeScale, so the big icon always grows to 56.54 / 45.77, about
    // 1.235 of its size. Each leg is 500 ms and linear, and it reverses, so a full grow-and-shrink
    // cycle takes 1000 ms after the 100 ms start offset.
    val scaleAnimBig by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = bigSizeScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                delayMillis = 0,
                durationMillis = 500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(100)
        ),
        label = "scaleAnimBig"
    )

    // Small icon size, scaled from a 70dp base size
    val smallSize = (globalScale * 24.23f)

    // Animate a pulse effect (scale)
    val smallSizeScale = (globalScale * 13.46f) / smallSize
    // The timing is the same as the big pulse, so the two stay in phase. The ratio 13.46 / 24.23
    // is about 0.556, below 1, so the small icon shrinks while the big one grows.
    val scaleAnimSmall by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = smallSizeScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                delayMillis = 0,
                durationMillis = 500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(100)
        ),
        label = "scaleAnimSmall"
    )

    // The padding of 5.38 times the factor insets both corner anchors, for example about 3.84 dp
    // at size 50.
    Box(
        modifier = Modifier
            .size(size.dp)
            .padding((5.38 * globalScale).dp)
    ) {
        // Big icon positioned at the top-start corner
        Icon(
            painter = painterResource(R.drawable.ic_kpt_ai_big),
            contentDescription = "ic_kpt_ai_big",
            modifier = (if (isActive) Modifier
                .size(bigSize.dp)
                .graphicsLayer {
                    // Scaling in the layer changes only how the icon is drawn, not its measured
                    // bigSize, so the pulse never shifts the Box layout.
                    scaleX = scaleAnimBig
                    scaleY = scaleAnimBig
                }
            else Modifier.size(bigSize.dp)).align(Alignment.TopStart),
            tint = Color.Gray
        )

        // Small icon positioned at the bottom-right corner
        Icon(
            painter = painterResource(R.drawable.ic_kpt_ai_small),
            contentDescription = "ic_kpt_ai_small",
            modifier = (if (isActive) Modifier
                .size(smallSize.dp)
                .graphicsLayer {
                    scaleX = scaleAnimSmall
                    scaleY = scaleAnimSmall
                }
            else Modifier.size(smallSize.dp)).align(Alignment.BottomEnd),
            tint = Color.Gray
        )
    }
}
