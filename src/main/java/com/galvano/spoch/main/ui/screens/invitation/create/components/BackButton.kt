/*
 * Draws a back arrow as a 48dp-wide, full-height tap target pinned to the start edge of the
 * enclosing Box. The BoxScope receiver is what allows align to be used, so it can only be called
 * inside a Box.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvano.spoch.R

@Composable
fun BoxScope.BackButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .width(48.dp)
            .fillMaxHeight()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon has no content description, so accessibility services give it no label.
        Image(
            painter = painterResource(id = R.drawable.ic_button_arrow_back_96),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
