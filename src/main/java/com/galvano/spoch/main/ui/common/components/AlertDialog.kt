/*
 * Shows a modal confirmation dialog with a title and Cancel/OK buttons, and passes each button
 * press to a callback from the caller. AlertDialog puts AlertDialogButtons in the confirm slot and
 * AlertDialogTitle in the title slot, so hiding the dialog is left to the caller's callbacks.
 */
package com.galvano.spoch.main.ui.common.components

import androidx.compose.material.AlertDialog as MaterialAlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import androidx.compose.ui.window.DialogProperties

@Composable
fun AlertDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    text: String,
) {
    // Back presses and outside taps are turned off, so the dialog stays up until a button callback
    // or the caller removes it.
    MaterialAlertDialog(
        onDismissRequest = { onConfirm() },
        confirmButton = {
            AlertDialogButtons(onDismiss, onConfirm)
        },
        title = { AlertDialogTitle(text) },
        properties = DialogProperties(dismissOnClickOutside = false, dismissOnBackPress = false)
    )
}

/**
 * Both buttons share one row pushed to the end, which lets a single confirm slot hold Cancel as
 * well as OK.
 */
@Composable
fun AlertDialogButtons(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Cancel on the left, OK on the right, each closing the dialog through its own callback.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.End
    ) {
        TextButton(onClick = onDismiss) {
            Text(text = stringResource(R.string.cancel), color = Color(0xFF3E3EFF))
        }
        TextButton(onClick = onConfirm) {
            Text(text = stringResource(R.string.ok), color = Color(0xFF3E3EFF))
        }
    }
}

@Composable
fun AlertDialogTitle(text: String) {
    // Fixed black at 16 sp, whatever theme surrounds the dialog.
    Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color.Black)
}
