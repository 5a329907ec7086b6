/*
 * Two centred placeholders on a light grey background, shown when the home screen has nothing to
 * list. EmptyHomeView puts a grey title and a 50dp icon between two equal 164.5dp spacers, which
 * gives a tall, fixed block. EmptyHomeItem is a compact variant with a bold dark title and a
 * smaller grey subtitle, padded 24dp top and bottom. Both take resource IDs and resolve the
 * strings during composition.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun EmptyHomeView(@StringRes title: Int, @DrawableRes drawable: Int) {
    // The height comes to 164.5 + 16 + 50 + 164.5 = 395dp, plus the title's height of 24sp per
    // line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFEFEFEF)),
        horizontalAlignment =  Alignment.CenterHorizontally
    ) {
        // spacer at top
        Spacer(
            modifier = Modifier
                .height(164.5.dp)
        )

        val titleText = stringResource(title)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = titleText,
            fontWeight = FontWeight(400),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color(0xFFB8B9C0),
            textAlign = TextAlign.Center,
        )

        // spacer bottom title
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        Image(
            modifier = Modifier.size(50.dp),
            painter = painterResource(drawable),
            contentDescription = ""
        )
        // spacer bottom
        Spacer(
            modifier = Modifier
                .height(164.5.dp)
        )
    }
}

@Composable
fun EmptyHomeItem(@StringRes title: Int, @StringRes subtitle: Int) {
    // A title with a smaller explanation under it, both centred on the same grey as EmptyHomeView.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFEFEFEF))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is bold and dark, so it stands out more than the grey regular-weight title in
        // EmptyHomeView.
        Text(
            text = stringResource(title),
            fontWeight = FontWeight(700),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color(0xFF414141),
            textAlign = TextAlign.Center,
        )

        // This 8dp gap is half the 16dp gap used between the title and the icon in EmptyHomeView.
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )

        Text(
            text = stringResource(subtitle),
            fontWeight = FontWeight(400),
            fontSize = 14.sp,
            lineHeight = 22.sp,
            color = Color(0xFFB8B9C0),
            textAlign = TextAlign.Center,
        )
    }
}
