/*
 * Shows a modal dialog with an optional title above a message. Back presses and outside taps are
 * disabled, so the dialog closes only when onDismiss is called.
 */
@file:JvmName("AiSummaryCommonDialogKt")

package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
@JvmName("showCommonDialog")
internal fun showCommonDialog(
    title: String, // Title always provided
    message: String,
    onDismiss: () -> Unit
) {
    // A blank or whitespace-only title is skipped, so only the message is shown.
    val isTitlePresent = title.isNotBlank()

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Column {
            if (isTitlePresent) {
                Text(text = title)
            }
            Text(text = message)
        }
    }
}
