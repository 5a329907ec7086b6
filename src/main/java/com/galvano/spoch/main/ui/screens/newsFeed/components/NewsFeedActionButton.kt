/*
 * Renders a rounded, fixed-height button labelled with text. A click is handed to
 * OpenNewsLinkAction together with the item id, target and current Context.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NewsFeedActionButton(
    text: String,
    target: String,
    onClick : (Any) -> Unit,
    itemId: String,
) {
    // Read during composition because a click handler cannot read composition locals, so the
    // Context is passed to the click action here.
    val context = LocalContext.current
    // The height is fixed at 32dp, while the width comes from the label plus its 16dp padding on
    // each side.
    Box(
        modifier = Modifier
            .height(32.dp)
            .background(Color(0xFF282085), shape = RoundedCornerShape(6.dp))
            // Reports the item id, then opens the target url in a viewer app.
            .clickable(onClick = OpenNewsLinkAction(true, onClick, itemId, target, context))
    ) {
        // Turning off includeFontPadding drops the platform's extra font padding, so the 22sp-line
        // text sits vertically centered in the 32dp box.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .align(Alignment.Center),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            lineHeight = 22.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}
