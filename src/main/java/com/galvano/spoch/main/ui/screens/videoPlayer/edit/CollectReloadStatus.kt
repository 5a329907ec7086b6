/*
 * Collects the view model's reload status flow, passing each emitted status to a
 * ReloadStatusHandler for the fragment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

@Suppress("NOTHING_TO_INLINE")
internal class CollectReloadStatus(private val fragment: VideoEditFragmentNew) {
    suspend operator fun invoke() {
        fragment.viewModel.reloadStatus
            .collect(
                ReloadStatusHandler(
                    fragment
                )
            )
    }
}
