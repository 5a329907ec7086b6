/*
 * Builds a contact screen in Jetpack Compose out of small, stateless composables that take string
 * and drawable resource ids and click callbacks. ContactUsScreen stacks a heading, an optional
 * block shown when showAction is true, a second title block and two option buttons. Each outlined
 * button wraps FaqItem, so every button shows the same icon-plus-label layout. The screen holds
 * only its scroll position and reads the window width class to pick between a full-window and a
 * fixed-width layout, and each click is passed straight to the caller's lambda.
 */
package com.galvano.spoch.screens.fragment.contactus

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.window.core.layout.WindowWidthSizeClass
import com.galvano.spoch.R

/**
 * Forwards onClick unchanged and passes its two resource ids to FaqItem. The surrounding Box
 * carries the 32.dp inset on each side, so the button never touches the screen edges.
 */
@Composable
fun ContactOptionButton(
    iconRes: Int,
    textRes: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
    ) {
        // The white backgroundColor replaces Material's default primary fill, which gives an
        // outlined look with the 1.dp grey border. The 16.dp horizontal content padding is twice
        // that of ContactActionButton.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, Color(0xFF414141)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 11.dp)
        ) {
            FaqItem(text = textRes, icon = iconRes)
        }
    }
}

/**
 * A section header on a white strip with 16.dp side padding. The title (18sp, weight 700) sits
 * 16.dp above the subtitle (14sp, weight 400), and both use the same grey.
 */
@Composable
fun TitleWithSubtitle(titleRes: Int, subtitleRes: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Turning off includeFontPadding keeps each line's height at the given lineHeight, so the
        // 16.dp spacer is the actual visible gap.
        Text(
            text = stringResource(id = titleRes),
            color = Color(0xFF414141),
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Start,
            lineHeight = 26.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = subtitleRes),
            color = Color(0xFF414141),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            lineHeight = 22.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Draws nothing interactive beyond the buttons, and all behaviour comes from the caller through
 * the three click lambdas and the showAction flag.
 */
@Composable
fun ContactUsScreen(
    showAction: Boolean,
    onActionClick: () -> Unit,
    onFirstOptionClick: () -> Unit,
    onSecondOptionClick: () -> Unit
) {
    // The scroll state is remembered across recompositions, so toggling showAction does not reset
    // the scroll position.
    val scrollState = rememberScrollState()

    val adaptiveInfo = currentWindowAdaptiveInfo()
    // Reading the adaptive info recomposes the screen when the window's width class changes, for
    // example on rotation or resizing.
    val width = adaptiveInfo.windowSizeClass.windowWidthSizeClass

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
    ) {
        // Compact screens fill the window; wider ones get a fixed-width centered column
        val contentModifier = if (width == WindowWidthSizeClass.COMPACT) {
            Modifier.fillMaxSize().align(Alignment.TopCenter)
        } else {
            // For MEDIUM or EXPANDED widths the column is 373.dp wide and centred on both axes, so
            // content shorter than the window sits in the vertical middle rather than at the top.
            Modifier.width(373.dp).align(Alignment.Center)
        }
        // Scrolling is applied after the size modifier, so the column scrolls inside its chosen
        // bounds when the content is taller than the window.
        Column(
            modifier = contentModifier
                .verticalScroll(scrollState)
                .background(Color.White, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(id = R.string.contactus_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = Color(0xFF171717),
                fontSize = 24.sp,
                fontWeight = FontWeight(400),
                lineHeight = 32.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            Spacer(modifier = Modifier.height(24.dp))

            // When this is false, the block and its 24.dp and 56.dp spacers are dropped, and the
            // second title follows straight after the 24.dp gap under the heading.
            if (showAction) {
                TitleWithSubtitle(
                    R.string.contact_us_working_title,
                    R.string.contact_us_working_subtitle
                )

                Spacer(modifier = Modifier.height(24.dp))

                ContactActionButton(onClick = onActionClick)

                Spacer(modifier = Modifier.height(56.dp))
            }

            // This section is always shown, whatever the value of showAction.
            TitleWithSubtitle(
                R.string.contact_us_subtitle,
                R.string.contact_us_stubtitle
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The option buttons differ only in icon, label and callback, and are separated by a
            // 24.dp spacer.
            ContactOptionButton(
                iconRes = R.drawable.ic_question,
                textRes = R.string.contact_us_admin_title,
                onClick = onFirstOptionClick
            )

            Spacer(modifier = Modifier.height(24.dp))

            ContactOptionButton(
                iconRes = R.drawable.ic_feedback,
                textRes = R.string.contact_us_educator_name,
                onClick = onSecondOptionClick
            )

            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Uses the same bordered white frame as ContactOptionButton, but its content is fixed to
 * contactUsContent and its horizontal padding is 8.dp.
 */
@Composable
fun ContactActionButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
    ) {
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, Color(0xFF414141)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 11.dp),
        ) {
            contactUsContent()
        }
    }
}

/**
 * Content of the outlined contact buttons: the label centred in the button, the icon at its start.
 */
@Composable
fun FaqItem(text: Int, icon: Int) {
    // The Box fills the button's content area, so the label is centred across the whole button
    // width, not just the space to the right of the icon.
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(id = text),
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF414141),
            fontSize = 18.sp,
            fontWeight = FontWeight(400),
            lineHeight = 26.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        // Drawn after the text, so a label long enough to reach the start edge passes under the
        // 24.dp icon.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "faq",
            modifier = Modifier.align(Alignment.CenterStart).size(24.dp)
        )
    }
}

/**
 * Content of the action button shown to Japanese users: the FAQ entry.
 */
@Composable
fun contactUsContent() {
    // Uses the same question icon as the first option button, so the two buttons differ only in
    // their label.
    FaqItem(text = R.string.contact_us_faq_button, icon = R.drawable.ic_question)
}

/**
 * A text-only button: the label and its colour are given as resource ids.
 */
@Composable
fun TextButton(text: Int, textColor: Int, onClick: () -> Unit) {
    // Clickable comes before padding in the modifier chain, so the 16.dp by 8.dp padding is part
    // of the touch target. The colour is read from a resource, while the other texts in this file
    // use hard-coded colours.
    Text(
        text = stringResource(id = text),
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = colorResource(id = textColor),
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        lineHeight = 22.sp,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}
