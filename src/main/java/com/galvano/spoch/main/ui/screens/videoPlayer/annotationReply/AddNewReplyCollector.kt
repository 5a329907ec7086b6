/*
 * Applies the outcome of posting a reply to the view model. On success it puts the reply first in
 * the list state, adds one to the count, announces the post and reports the count for the canvas
 * annotation. Errors go to the view model's handler.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.AnnotationsRepliesDataUseCase.Result
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddNewReplyCollector(private val viewModel: VideoAnnotationReplyViewModel) :
    FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Success<*> -> {
                val model = value.data as AnnotationRepliesModel
                val state = viewModel.replyListState.value
                val list = state.replyItems.toMutableList()
                // Any entry with the same id is dropped first, so each id appears once: with A, B
                // listed and B posted, the list becomes B, A.
                list.removeAll { it.id == model.id }
                list.add(0, model)

                val count = state.count + 1

                viewModel.replyListStateFlow.update {
                    it.copy(
                        replyItems = list.toList(), count = count
                    )
                }

                // Launched separately so this emit does not suspend while the reply-posted
                // notification is sent.
                viewModel.viewModelScope.launch { viewModel.addNewReplyState(model) }

                val canvasId = viewModel.editorParams.annotationReplyCreatorWrapper.canvasAnnotation.id
                viewModel.postReplyCountUpdate(count, canvasId)

            }
            is Result.Error -> viewModel.handleError(value.error)
        }
    }
}
