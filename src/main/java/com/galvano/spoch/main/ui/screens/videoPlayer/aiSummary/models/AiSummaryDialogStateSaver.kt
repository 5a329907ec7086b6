/*
 * Converts AiSummaryDialogState to and from maps of strings and booleans so that rememberSaveable
 * can keep the shown dialog across recreation. Each variant has its own map shape: empty for None,
 * a single "type" key for the info dialog, and three data keys for a common dialog. Restore tells
 * them apart by checking those shapes in that order.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

import androidx.compose.runtime.saveable.Saver
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogState.CommonAiSummaryDialog
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogState.InfoAiSummaryDialog
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogState.None

val aiSummaryDialogStateSaver = run {
    Saver<AiSummaryDialogState, Any>(
        save = { state ->
            when (state) {
                None -> emptyMap<String, Any>()
                is CommonAiSummaryDialog -> mapOf(
                    "title" to state.data.title,
                    "message" to state.data.message,
                    "shouldCloseScreen" to state.data.shouldCloseScreen
                )
                InfoAiSummaryDialog -> mapOf("type" to "info")
            }
        },
        restore = { value ->
            @Suppress("UNCHECKED_CAST")
            val saved = value as Map<String, Any?>
            when {
                // Checked first because only None saves an empty map; every other shape holds at
                // least one key.
                saved.isEmpty() -> None
                saved["type"] == "info" -> InfoAiSummaryDialog
                else -> CommonAiSummaryDialog(
                    data = AiSummaryDialogData(
                        title = saved["title"] as String,
                        message = saved["message"] as String,
                        shouldCloseScreen = saved["shouldCloseScreen"] as Boolean
                    )
                )
            }
        }
    )
}
