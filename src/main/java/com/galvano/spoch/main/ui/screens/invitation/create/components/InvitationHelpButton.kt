/*
 * Draws a compact tappable label made of white 14sp text followed by a 16dp help icon, laid out in
 * one row. The whole row, spacers included, triggers onClicked. The caller supplies the text, so
 * the wording is decided outside this component.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
fun InvitationHelpButton(
    text: String,
    onClicked: () -> Unit
) {
    // Clickable is applied to the row itself, so taps on the spacers and the icon count as well.
    // The row is fixed at 32dp tall and only as wide as its children.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .wrapContentWidth()
            .height(32.dp)
            .clickable(role = Role.Button, onClick = onClicked)
    ) {
        // The 12dp leading and 4dp trailing spacers widen the tap target beyond the visible text
        // and icon.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            color = colorResource(id = R.color.color_white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 22.sp,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The icon has no content description, so accessibility services announce only the text
        // and the button role.
        Image(
            painter = painterResource(id = R.drawable.ic_help),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
    }

}
