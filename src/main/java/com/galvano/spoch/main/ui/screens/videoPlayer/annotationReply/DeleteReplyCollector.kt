/*
 * Applies the outcome of deleting a reply to the view model. On success it removes every entry
 * with the reply id, lowers the count by one, reports that count for the canvas annotation and
 * updates the list state. Errors go to the view model's handler.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.AnnotationsRepliesDataUseCase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteReplyCollector(
    private val viewModel: VideoAnnotationReplyViewModel, private val replyId: String
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Success<*> -> {
                val state = viewModel.replyListState.value

                val list = state.replyItems.toMutableList()
                // Captured before removal, so player drawings are cleared only when the deleted
                // reply was in the local list.
                val original = list.firstOrNull { it.id == replyId }
                list.removeAll { it.id == replyId }

                // The count drops by one for each success, so 5 becomes 4.
                val count = state.count - 1

                val canvasId =
                    viewModel.editorParams.annotationReplyCreatorWrapper.canvasAnnotation.id
                viewModel.postReplyCountUpdate(count, canvasId)

                viewModel.replyListStateFlow.update {
                    it.copy(
                        replyItems = list.toList(), count = count
                    )
                }

                if (original != null)
                    viewModel.viewModelScope.launch { viewModel.clearPlayerDrawingsOnCurrentFrame() }
            }

            is Result.Error -> {
                viewModel.replyListStateFlow.update { it.copy() }

                viewModel.handleError(value.error)
            }
        }
    }
}
