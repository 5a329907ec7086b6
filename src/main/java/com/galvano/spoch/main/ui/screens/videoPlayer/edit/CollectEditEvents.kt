package com.galvano.spoch.main.ui.screens.videoPlayer.edit

@Suppress("NOTHING_TO_INLINE")
internal class CollectEditEvents(private val fragment: VideoEditFragmentNew) {
    suspend operator fun invoke() {
        // One-off edit events are handled by VideoEditEventHandler while collection is
        // active.
        fragment.viewModel.events.collect(VideoEditEventHandler(fragment))
    }
}
