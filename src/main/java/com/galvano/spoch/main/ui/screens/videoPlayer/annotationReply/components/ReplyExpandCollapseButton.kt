/*
 * Draws a small 30 by 28 dp white button with 8 dp rounded corners that shows an up arrow when
 * isExpanded is true and a down arrow otherwise. It keeps no state of its own: the caller holds
 * the expanded flag and must flip it in onClick for the icon to change.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ReplyExpandCollapseButton(
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The fixed width and height are chained after the caller's modifier, so they replace any size
    // the caller set; zero content padding keeps the icon from being squeezed in so small a
    // button, and the null content description leaves the icon unlabeled for accessibility
    // services.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(30.dp)
            .height(28.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, Color.Unspecified),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp),

        content = {
            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        }
    )
}
