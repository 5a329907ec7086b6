/*
 * Shows the fragment's progress bar while the collected edit UI state is loading. Otherwise it
 * hides the bar as GONE, so it takes no layout space.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val fragment: VideoEditFragmentNew,
) : FlowCollector<VideoEditUiState> {

    override suspend fun emit(value: VideoEditUiState) {
        if (value.isLoading) {
            fragment.binding.progressBar.visibility = View.VISIBLE
        } else {
            fragment.binding.progressBar.visibility = View.GONE
        }
    }
}
