/*
 * Wraps a Material3 Button showing the given title in a Surface padded 14dp on each side and not
 * at all vertically, and forwards clicks to onClicked.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InviteButton(title: String, onClicked: () -> Unit) {
    Surface(
        modifier = Modifier
            .padding(
                horizontal = 14.dp,
                vertical = 0.dp
            ),
    ) {
        Button(onClick = onClicked) {
            Text(text = title)
        }
    }
}
