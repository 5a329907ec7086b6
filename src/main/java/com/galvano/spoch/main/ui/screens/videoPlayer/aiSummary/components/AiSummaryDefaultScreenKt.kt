/*
 * Fills the screen with a black, centered column that shows a one-line gray caption above a static
 * copy of the AI badge.
 */
@file:JvmName("AiSummaryDefaultScreenKt")

package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caption comes from a string resource looked up by its numeric id and is cut with an ellipsis
 * if it runs past one line. Font padding is turned off so the 24 sp line height alone sets the
 * caption's height.
 */
@Composable
@JvmName("defaultScreen")
internal fun defaultScreen() {
    // Use a Column to stack the animated icon and the text vertically
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Text above the icon
        Text(
            text = stringResource(2131951769),
            color = Color.Gray,
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        // The icon below gets isActive = false, so it does not pulse. At size 50 its scale factor
        // is 50 / 70, about 0.714, which gives a big icon of about 32.7 dp.
        Spacer(modifier = Modifier.height(16.dp))
        // Animated icon
        animatedIcon(false, 50f)
    }
}
