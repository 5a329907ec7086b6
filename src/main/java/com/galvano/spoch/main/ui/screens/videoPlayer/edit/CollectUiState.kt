/*
 * Feeds each value of the view model's UI state flow to a UiStateCollector.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

@Suppress("NOTHING_TO_INLINE")
internal class CollectUiState(private val fragment: VideoEditFragmentNew) {
    suspend operator fun invoke() {
        fragment.viewModel.uiState.collect(UiStateCollector(fragment))
    }
}
