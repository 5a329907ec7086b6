/*
 * Fetches one reply's details by id through the view model's data use case and routes the outcome:
 * a success goes to the handler, an error to the view model's error handling.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.LoadReplyDetailHandler

class SpecificReplyDataLoader(
    private val viewModel: VideoAnnotationReplyViewModel,
    private val replyId: String,
    private val handler: LoadReplyDetailHandler) {
    suspend fun load() {
        AnnotationsRepliesDataUseCase.transformToResult { viewModel.dataUseCase.getAnnotationReplyDetailsImpl(replyId) }.collect { result ->
            when (result) {
                is AnnotationsRepliesDataUseCase.Result.Success -> {
                    // The cast throws ClassCastException if the data is not an
                    // AnnotationRepliesModel.
                    handler.onReplyDetailsLoaded(result.data as AnnotationRepliesModel)
                }
                is AnnotationsRepliesDataUseCase.Result.Error -> {
                    viewModel.handleError(result.error)
                }
            }
        }
    }
}
