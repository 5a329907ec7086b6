package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun AiSummaryInfoDialog(
    onDismiss: () -> Unit
) {
    // Back press and outside taps don't dismiss, so closing is left to the content, which receives
    // onDismiss.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ){
        AiSummaryInfoDialogContent(onDismiss)
    }
}
