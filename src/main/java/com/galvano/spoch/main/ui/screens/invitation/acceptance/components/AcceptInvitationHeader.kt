/*
 * Draws the top block of the invitation screen: the app logo above a centered header text, inside
 * a white column whose children are centered horizontally. It takes no parameters, so all of its
 * content comes from resources.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
fun AcceptInvitationHeader() {
    Column(
        modifier = Modifier.background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo is forced into a 60 by 90 dp box, and Image's default Fit scaling shrinks a
        // drawable with a different aspect ratio to fit inside it.
        Image(
            painterResource(R.drawable.app_logo),
            "VantrelLogo",
            modifier = Modifier
                .height(90.dp)
                .width(60.dp)
        )
        // Turning off includeFontPadding removes the platform's extra font padding, so the 22 sp
        // line height alone sets the vertical spacing. The explicit color, size and weight
        // arguments are applied over this style.
        Text(
            text = stringResource(R.string.team_invitation_header),
            color = Color(0xFF414141),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            modifier = Modifier,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
