/*
 * Draws a fixed 44dp header strip on the base background colour, with a back control and a bold
 * title both placed at its start edge. The back control only forwards onBackClick, so navigation
 * stays with the caller, and the title text is shown as given.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
fun TopBar(
    onBackClick: () -> Unit,
    title: String,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(colorResource(R.color.bg_base), shape = RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Box lets both children share the full strip and be placed independently, so the title's
        // position does not depend on the width of BackButton.
        Box(modifier =
            Modifier
                .fillMaxSize()
        ) {
            BackButton(
                onClick = onBackClick,
            )
        
            // Centred vertically within the 44dp strip at the start edge, in the ink colour.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                color = colorResource(R.color.ink),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                lineHeight = 22.sp,
            )
        }
    }
}
