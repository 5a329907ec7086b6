/*
 * Renders one full-width row of invitation figures: a title, the current count with a unit label,
 * and, pushed to the far end, a maximum with its own label and unit. The maximum group turns red
 * when the limit is reached or is zero, and stays white otherwise. The title and current count are
 * always white. Both counts arrive as strings.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
fun InviteInformationRow(title: String, current: String, max: String) {
    val maxColor = colorResource(id = R.color.color_white)
    val currentColor = colorResource(id = R.color.color_red)
    // This is keyed on max and current, so a change to either recomputes the colour.
    val finalColor = remember(max, current) {
        // A max of "0" is red whatever current holds. Otherwise both values must be non-blank and
        // equal as integers, so current "5" with max "5" or "05" gives red, while "3" with "5", or
        // a blank current, gives white. Non-blank values must be integer text, since toInt throws
        // on anything else.
        if (max == "0") currentColor else
            if (max.isNotBlank() && current.isNotBlank() && max.toInt() == current.toInt()) currentColor else maxColor
    }
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Text(
            text = title,
            color = colorResource(id = R.color.color_white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 22.sp,
        )
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = current,
            color = colorResource(id = R.color.color_white),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 26.sp,
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = stringResource(id = R.string.invitation_title_each),
            color = colorResource(id = R.color.color_white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 22.sp,
        )
        // The weighted spacer takes all leftover width, pushing the max group against the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        // The max label, number and unit all share finalColor, so the whole group changes colour
        // together.
        Text(
            text = stringResource(id = R.string.invitation_title_max),
            color = finalColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = max,
            color = finalColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 24.sp
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = stringResource(id = R.string.invitation_title_each),
            color = finalColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 18.sp
        )
    }
}
