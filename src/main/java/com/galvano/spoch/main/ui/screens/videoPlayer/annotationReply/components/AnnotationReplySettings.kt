/*
 * Builds a 40 dp round button that flashes a dark disc on each tap, and a row that pairs a
 * one-line, right-aligned label with that button. The button's tap handler starts the flash in a
 * coroutine and calls the caller's callback at once, so the callback never waits for the 400 ms
 * fade. The row adds the button only when its visible flag is true.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Pending
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

// ───────────────────────── Ripple button ─────────────────────────

@Composable
fun AnnotationReplySettingRippleButton(
    onClick: () -> Unit
) {
    // Overlay opacity runs from 0 (hidden) to 1. It starts at 0, so no disc shows before the first
    // tap.
    val alpha = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // Setting indication to null turns off the default press effect; the alpha overlay below takes
    // its place.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = {
                    scope.launch {
                        // Jump to full opacity, then fade to 0. A tap during a fade starts a new
                        // animation on the same Animatable, which cancels the old one, so each tap
                        // restarts the flash at full strength.
                        alpha.snapTo(1f)
                        alpha.animateTo(
                            0f,
                            tween(durationMillis = 400, delayMillis = 0)
                        )
                    }
                    onClick()
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Drawn before the icon so the icon sits on top. Its colour is 30% black, so at alpha 1
        // the disc shows at 0.3 opacity.
        Box(
            modifier = Modifier
                .size(40.dp)
                .alpha(alpha.value)
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(percent = 50))
        )
        Icon(
            Icons.Outlined.Pending,
            contentDescription = "Localized description",
            modifier = Modifier.size(28.dp),
            tint = Color.Black
        )
    }
}

// ───────────────────────── Row ─────────────────────────

@Composable
fun AnnotationReplySettingRow(
    label: String,
    onClick: () -> Unit,
    visible: Boolean,
    modifier: Modifier
) {
    // The label has weight 1f, so it fills the width left after the 8 dp spacer and the 40 dp
    // button. End alignment keeps the label flush against the button.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text       = label,
            color      = Color(0xFFCCCCCC),
            fontSize   = 12.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight(400),
            textAlign  = TextAlign.End,
            overflow   = TextOverflow.Ellipsis,
            maxLines   = 1,
            style      = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            modifier   = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // When hidden, the button is removed rather than faded, so the label gains its 40 dp; the
        // spacer stays.
        if(visible) {
            AnnotationReplySettingRippleButton(onClick)
        }
    }
}
