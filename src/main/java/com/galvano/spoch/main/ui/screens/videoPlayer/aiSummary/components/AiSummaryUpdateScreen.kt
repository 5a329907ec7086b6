/*
 * Fills the screen with a black column that centres an animated icon above a single line of bold
 * white text. The text is followed by the three-dot loading animation. The screen takes no
 * parameters and reads only a string resource, so it always shows the same content.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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

@Composable
fun AiSummaryUpdateScreen() {

    Column(
        modifier = Modifier.background(Color.Black).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        animatedIcon(true, 70f)
        Spacer(modifier = Modifier.size(16.dp))
        // The text uses the same weight, size, line height and colour as the defaults of
        // ThreeDotsLoadingAnimation, so the dots that follow it in this Row read as part of the
        // sentence.
        Row {

            // maxLines = 1 with Ellipsis truncates a long label instead of wrapping it, which
            // keeps the dots on the same baseline.
            Text(
                text = stringResource(2131952944),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                lineHeight = 28.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
            ThreeDotsLoadingAnimation()
        }
    }

}
