package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.core.networks.RetrofitException

class HandleErrorRoutine(
    private val error: Throwable,
    private val viewModel: VideoAnnotationReplyViewModel
) {

    /**
     * Every path emits exactly one AnnotationReplyError to refreshRepliesFlow.
     */
    suspend fun run() {
        // After this check the smart cast to RetrofitException gives access to the response below.
        if (error !is RetrofitException) {
            viewModel.refreshRepliesFlow.emit(AnnotationReplyError.UnknownError)
            return
        }

        when (error.response?.code()) {
            // Missing or forbidden resources are reported as deleted
            404, 403 -> {
                viewModel.refreshRepliesFlow.emit(AnnotationReplyError.DeletedError)
            }

            // No HTTP response at all is treated as a network failure
            null -> {
                viewModel.refreshRepliesFlow.emit(AnnotationReplyError.NetworkError)
            }

            else -> {
                viewModel.refreshRepliesFlow.emit(AnnotationReplyError.UnknownError)
            }
        }
    }
}
