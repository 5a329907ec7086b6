/*
 * Says which AI summary dialog is shown: none, a common titled message, or the info dialog.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

sealed class AiSummaryDialogState {

    object None : AiSummaryDialogState()

    data class CommonAiSummaryDialog(
        val data: AiSummaryDialogData
    ) : AiSummaryDialogState()

    object InfoAiSummaryDialog : AiSummaryDialogState()
}
