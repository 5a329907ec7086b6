/*
 * Callback for the AI summary fragment that runs one of three actions picked by index, casting
 * data to a different type for each. Index 0 expects a MutableState<AiSummaryUiState>, index 1 a
 * ComposeView, and any other index a CommonAiSummaryDialog. A data value of the wrong type throws
 * ClassCastException. Index 1 returns a Boolean and the others return Unit.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogState
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUiState
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import java.util.Locale

class AiSummaryMultiAction(private val fragment: AiSummaryFragment, private val data: Any?, private val index:Int) :
    () -> Any? {
    override fun invoke(): Any? {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> {
                // Unchecked cast: only MutableState itself is verified, so a wrong value type
                // would fail later, when summary.value is read.
                val summary = data as MutableState<AiSummaryUiState>
                fragment.player.pause()
                viewModel.sendEvent(AiSummaryEvent.ShowAiSummaryInfoDialog)
                val analyticsManager = viewModel.analyticsManager
                // The !! below throw NullPointerException when the thread, aiSummary or its result
                // is null. By then the player has already been paused and the dialog event sent.
                val videoUIState = viewModel.videoPlayerState.value
                // Mandatory Fields
                val mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                    threadId = videoUIState.thread!!.id,
                    kptId = summary.value.aiSummary!!.result!!.id,
                )
                // deepCopy leaves the manager's shared bundle unchanged. Lowercasing with
                // Locale.ROOT gives the keys "thread_id" and "kpt_id" whatever the device
                // language.
                val bundle = analyticsManager.bundle.deepCopy()
                bundle.putString("THREAD_ID".lowercase(Locale.ROOT), mandatoryFields.threadId)
                bundle.putString("KPT_ID".lowercase(Locale.ROOT), mandatoryFields.kptId)
                analyticsManager.logEvent(AnalyticsEventType.AiSummaryInfoOpened, bundle)
            }

            1 -> {
                // True only when the player is not playing and the ComposeView is in landscape;
                // for example, playing in landscape returns false.
                if (!fragment.player.isPlaying && (data as ComposeView).resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                    return true
                }
                return false
            }

            else -> {
                val dialogState = data as AiSummaryDialogState.CommonAiSummaryDialog
                viewModel.sendEvent(AiSummaryEvent.CloseAiSummaryDialog)
                // The dialog is always closed first; shouldCloseScreen additionally closes the
                // whole AI summary screen.
                if (dialogState.data.shouldCloseScreen) viewModel.sendEvent(
                    AiSummaryEvent.CloseAiSummaryScreen
                )
            }
        }
        return Unit
    }

}
