package com.galvano.spoch.main.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Toast message component that fades in and out
 * @param message The message text to display in the toast
 * @param visible Whether the toast should be visible
 * @param backgroundColor The background color of the toast. Defaults to 0xFFF0F0F0
 */
@Composable
fun GalvanoToast(
    message: String,
    visible: Boolean,
    backgroundColor: Color = Color(0xFFF0F0F0),
    fontWeight: FontWeight = FontWeight(FontWeight.Normal.weight),
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 22.sp,
    textColor: Color = Color(0xFF414141)
) {
    // During fadeOut the content stays composed with the current message, so the text should stay
    // set until the fade ends.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // These arguments are positional: fontSize comes before fontWeight here, unlike this
        // function's own parameter order.
        ToastContent(
            message,
            backgroundColor,
            fontSize,
            fontWeight,
            textColor,
            lineHeight
        )
    }

}
