/*
 * Draws a full-width, 44dp-tall selector box with a rounded 6dp outline, showing the given role
 * text on the left and a down arrow on the right, and calls onClicked when tapped. It keeps no
 * selection state of its own, so a new role appears only when the caller passes it back in.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
fun RoleBox(
    role: String,
    onClicked: () -> Unit
) {
    // Role.DropdownList makes accessibility services announce the box as a dropdown. The
    // background and the border use the same 6dp rounded shape, so the fill stays inside the
    // outline's corners.
    Box(
        modifier = Modifier
            .clickable(enabled = true, role = Role.DropdownList, onClick = onClicked)
            .background(
                colorResource(id = R.color.color_filled_element),
                RoundedCornerShape(6.dp)
            )
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.color_border),
                shape = RoundedCornerShape(6.dp)
            )
            .fillMaxWidth()
            .height(44.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = role,
            color = colorResource(id = R.color.color_white),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 24.sp,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp)
        )
        // Padding comes after the 32dp by 16dp size, so it eats into that size: 32dp minus 16dp of
        // end padding leaves a 16dp by 16dp area for the arrow, which sits 16dp in from the box
        // edge.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .width(32.dp)
                .height(16.dp)
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
        )
    }
}
