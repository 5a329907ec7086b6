package com.galvano.spoch.main.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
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

@Composable
fun ToastContent(
    message: String,
    backgroundColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    textColor: Color,
    lineHeight: TextUnit
) {
    // A rounded pill that wraps the message; long messages wrap inside the 16 dp side padding.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
            textAlign = TextAlign.Center
        )
    }
}
