/*
 * Pauses playback and saves the paused position as the editor's start position. It then either
 * opens a reply on the annotation row at the current frame or clears a stale selection. Finally it
 * captures the current frame through VideoFrameCallback.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

@Suppress("NOTHING_TO_INLINE")
internal class OpenDrawAnnotation(private val fragment: VideoEditFragmentNew) {
    suspend operator fun invoke() {
        fragment.player.pause()
        fragment.viewModel.setStartPosition(fragment.player.getCurrentPosition())
        // Row lookup works by frame, so the millisecond position is converted first; timeDigitizer
        // must be set, or the !! throws.
        val frame = fragment.viewModel.timeDigitizer!!.millisToFrame(
            fragment.player.getCurrentPosition()
        )
        fragment.mListAnnotationsController.getRowIndexForTime(frame)
        // -1 means no annotation row matches the current frame
        if (fragment.mListAnnotationsController.getRowIndexForTime(frame) != -1) {
            fragment.mListAnnotationsController.adapter.itemClickListener.onReplyRequested(
                fragment.mListAnnotationsController.getRowIndexForTime(
                    fragment.viewModel.timeDigitizer!!.millisToFrame(
                        fragment.player.getCurrentPosition()
                    )
                )
            )
        } else {
            fragment.clearStaleSelection()
        }
        fragment.player.captureFrame(VideoFrameCallback(fragment, fragment.viewModel.videoEditorParams, 0))
    }
}
