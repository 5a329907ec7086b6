/*
 * Sets isRefreshing to true in the view model's reply list state, keeping every other field.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import kotlinx.coroutines.flow.update

class RefreshRoutine(private val viewModel: VideoAnnotationReplyViewModel) {
    suspend fun run() {
        viewModel.replyListStateFlow.update {
            it.copy(isRefreshing = true)
        }
    }
}
