package com.galvano.spoch.main.ui.common.components

import androidx.compose.material.AlertDialog as MaterialAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

@Composable
fun AlertDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    text: String,
) {
    // Outside taps and back presses are both disabled, so the buttons from AlertDialogButtons are
    // the way to close this dialog.
    MaterialAlertDialog(
        onDismissRequest = { onConfirm() },
        confirmButton = {
            AlertDialogButtons(onDismiss, onConfirm)
        },
        title = { AlertDialogTitle(text) },
        properties = DialogProperties(dismissOnClickOutside = false, dismissOnBackPress = false)
    )
}
