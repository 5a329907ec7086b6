package com.galvano.spoch.main.ui.screens.videoPlayer.edit

@Suppress("NOTHING_TO_INLINE")
internal class VideoEditFragmentNewOnCreate51(private val fragment: VideoEditFragmentNew) {
    suspend operator fun invoke() {
        // One-off edit events are handled by VideoEditFragmentNewOnCreate511 while collection is
        // active.
        fragment.viewModel.events.collect(VideoEditFragmentNewOnCreate511(fragment))
    }
}
