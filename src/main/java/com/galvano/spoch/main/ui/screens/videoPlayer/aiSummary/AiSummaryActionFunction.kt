package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import androidx.core.view.isVisible
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent

/**
 * index selects the action. 0 hides settings, 1 closes the screen, 2 pauses the player and shows
 * settings unless composeSecond is visible, and 3 closes the dialog. Any other index returns
 * summaryState.
 */
class AiSummaryActionFunction(private val fragment: AiSummaryFragment, private val index: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> {
                viewModel.sendEvent(
                    AiSummaryEvent.ShowHideSettingsScreen(
                        false
                    )
                )
            }

            1 -> {
                viewModel.sendEvent(AiSummaryEvent.CloseAiSummaryScreen)
            }

            2 -> {
                fragment.player.pause()
                if (fragment.binding.composeSecond.isVisible.not()) viewModel.sendEvent(
                    AiSummaryEvent.ShowHideSettingsScreen(
                        true
                    )
                )
            }

            3 -> viewModel.sendEvent(AiSummaryEvent.CloseAiSummaryDialog)

            else -> return viewModel.uiState
        }
        return Unit
    }

}
