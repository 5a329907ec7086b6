/*
 * When run, seeks the player to the selected reply's start or, with no selection, to the canvas
 * annotation's start. Both times pass through toFrame and then frameToMillis, so the seek lands on
 * a frame boundary that matches the frame index used for the shapes. A set pending seek time is
 * applied last and overrides either seek.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class SelectedReplySeekRunnable(
    private val fragment: VideoAnnotationReplyFragment
) : Runnable {
    override fun run() {
        val fragment = fragment
        with(fragment) {
            if (viewModel.replyListState.value.selectedId.isNotBlank()) {
                val model = viewModel.replyListState.value.replyItems.find {
                    it.id == viewModel.replyListState.value.selectedId
                }
                // A selected id that is missing from replyItems leads to no seek at all.
                if (model != null) {
                    val frameIndex =
                        viewModel.timeDigitizer!!.toFrame(model.lifeTime.start.toDouble())
                    val startTime = viewModel.timeDigitizer!!.frameToMillis(frameIndex)
                    player.seekTo(startTime)
                    mShapeView.refreshShapesForFrame(frameIndex)
                    onReplyItemSelected(model, false)
                }
            } else {
                // no selection
                val selectedTime = viewModel.editorParams.annotationReplyCreatorWrapper.canvasAnnotation.lifeTime.start
                val currentFrame = viewModel.timeDigitizer!!.toFrame(selectedTime)
                val currentTime = viewModel.timeDigitizer!!.frameToMillis(currentFrame)
                player.seekTo(currentTime)
                viewModel.updateReplyButtonState(currentTime, player.isPlaying)
            }

            // -9223372036854775807 marks an unset pending seek time
            if (viewModel.pendingSeekTime != -9223372036854775807L) {
                player.seekTo(viewModel.pendingSeekTime)
                viewModel.updateReplyButtonState(viewModel.pendingSeekTime, player.isPlaying)
            }
        }
    }
}
