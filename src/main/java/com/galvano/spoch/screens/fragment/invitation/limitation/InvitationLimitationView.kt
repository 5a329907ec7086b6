/*
 * Builds a Compose screen with a dark top bar holding a back icon and centred title, and a white
 * body stacking a bold heading, a question line and an outlined contact button. The public
 * composable puts the private bar into a Scaffold's top slot and the body and button into its
 * content. Both callbacks pass through unchanged to the back icon and the button, so the screen
 * keeps no state of its own. The window width size class, read when the screen composes, picks
 * between two column layouts.
 */
package com.galvano.spoch.screens.fragment.invitation.limitation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.window.core.layout.WindowWidthSizeClass
import com.galvano.spoch.R

/**
 * Fixed 44dp bar. The icon and title share one full-size Box instead of sitting side by side in
 * the Row, so the title centres on the full bar width rather than on the space left after the 50dp
 * icon.
 */
@Composable
private fun ActionBar(onBackPressed: () -> Unit) {
    Row(
        modifier = Modifier
            .background(Color(0xFF0F0C31))
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .height(44.dp)
                    .width(50.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_white),
                    contentDescription = "Back",
                    tint = Color.White
                )
            }
            // Held to a single line with an ellipsis so a long title cannot grow past the 44dp
            // height; removing font padding keeps the 22sp line height exact.
            Text(
                text = stringResource(R.string.service_error_back_title),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/**
 * The Box adds a 32dp inset on each side. The Button sets no width itself, but its Text fills the
 * maximum width, so the button stretches across the Box minus that inset.
 */
@Composable
private fun ContactUsButton(onContactUs: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
    ) {
        Button(
            onClick = onContactUs,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(width = 1.dp, color = Color(0xFF414141)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 11.dp),
        ) {
            Text(
                text = stringResource(R.string.invitation_contact_us_button),
                color = Color(0xFF353B81),
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Entry point of the screen; the caller owns navigation and contact handling through the two
 * lambdas.
 */
@Composable
fun InvitationLimitationView(
    onBackPressed: () -> Unit,
    onContactUs: () -> Unit
) {
    // The width class is compared only against COMPACT below; every other class takes the
    // fixed-width branch.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass

    // The content Box applies innerPadding so the body starts below the 44dp top bar instead of
    // under it.
    Scaffold(
        topBar = {
            ActionBar(onBackPressed)
        },
        backgroundColor = Color.White,
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            Column(
                // Full-size column on compact widths, fixed-width centred column otherwise
                modifier =
                    if (windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT) {
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter)
                    } else {
                        // Worked example: in a non-compact window the column is 373dp wide, so
                        // each text gets 373 − 2×16 = 341dp and the button gets 373 − 2×32 =
                        // 309dp. Here the column wraps its height and is centred vertically.
                        Modifier
                            .width(373.dp)
                            .align(Alignment.Center)
                    }
            ) {
                // The spacers of 48, 16, 24 and 48dp add 136dp of fixed vertical gaps. When the
                // column is centred, the matching 48dp top and bottom spacers keep the margins
                // even.
                Spacer(modifier = Modifier.height(48.dp))
                Text(
                    text = stringResource(R.string.invitation_retrieving_data_title),
                    color = Color(0xFF414141),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    lineHeight = 26.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.invitation_contact_us_question),
                    color = Color(0xFF414141),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 22.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The button's 32dp inset is double the texts' 16dp, so the button sits narrower
                // than the text above it.
                ContactUsButton(onContactUs)
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
    }
}

/**
 * Preview with no-op callbacks; taps in the preview do nothing.
 */
@Preview
@Composable
fun InvitationLimitationViewPreview() {
    InvitationLimitationView(onBackPressed = {}, onContactUs = {})
}
