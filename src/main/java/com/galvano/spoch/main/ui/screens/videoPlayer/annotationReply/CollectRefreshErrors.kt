/*
 * Collects reply refresh errors from the view model and forwards each one to
 * RefreshErrorDialogHandler, which shows a dialog.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class CollectRefreshErrors(private val fragment: VideoAnnotationReplyFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.refreshRepliesEvents.collect { error ->
            RefreshErrorDialogHandler(fragment).emit(error)
        }
    }
}
