/*
 * Collects reply list state from the view model and passes each state to
 * ReplyListStateControllerUpdater to adjust the controller.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class CollectReplyListState(private val fragment: VideoAnnotationReplyFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.replyListState.collect { state ->
            ReplyListStateControllerUpdater(fragment).emit(state)
        }
    }
}
