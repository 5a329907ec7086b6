/*
 * Collects load status from the fragment's view model and forwards each value to a new
 * LoadStatusChaptersHandler.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class CollectLoadStatus(private val fragment: VideoAnnotationReplyFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.loadStatus.collect { status ->
            LoadStatusChaptersHandler(fragment).emit(status)
        }
    }
}
