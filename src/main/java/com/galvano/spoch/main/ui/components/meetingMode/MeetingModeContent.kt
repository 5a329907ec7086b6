/*
 * Draws two fixed Meeting Mode badges, one holding a white-tinted icon and one holding a localized
 * label. Each is a centered Row 44dp tall with the same background color, a rounded shape and 12dp
 * horizontal padding. Neither takes parameters or reads state, so callers only decide where to
 * place them.
 */
package com.galvano.spoch.main.ui.components.meetingMode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Declares no members; the composables below are top-level functions, not members of this object.
 */
object MeetingModeContent

/**
 * Renders a UI element that represents the Meeting Mode.
 */
@Composable
public fun MeetingModeIcon() {
    // The 48dp width minus 12dp of padding on each side leaves 24dp for the image, and the 59dp
    // radius exceeds half the 44dp height, so the ends come out fully round.
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.width(48.dp).height(44.dp).background(Color(4282269439), RoundedCornerShape(59.dp)).padding(start = 12.dp, end = 12.dp),
        content = {
            Image(
                painter = painterResource(2131231391),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                modifier = Modifier.padding(1.dp).width(24.dp).height(24.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    )
}

/**
 * Renders the label pill; with no width set, it grows with the length of the resolved string.
 */
@Composable
public fun MeetingModeTitle() {
    // The 24dp radius is also more than half of 44dp, which gives the same round ends as the icon
    // badge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.height(44.dp).background(Color(4282269439), RoundedCornerShape(24.dp)).padding(start = 12.dp, end = 12.dp),
        content = {
            Text(
                text = stringResource(2131952231),
                style = TextStyle(
                    color = Color(4294967295),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(2131296256)),
                    lineHeight = 22.sp
                )
            )
        }
    )
}
