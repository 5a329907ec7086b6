/*
 * Checks a reply-page response after a user picks one reply of an annotation, to decide whether
 * that reply can still be shown. An empty response marks the annotation as having no replies and
 * raises an alert. A response without replyId sets the preview to loading, launches a coroutine
 * that drops the reply from the state, and raises a different alert. Otherwise it sends a click
 * event that carries the canvas, reply, start time and visibleReplyCount.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.views.shapes.IDGenerator
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AnnotationReplyLoadCallback(
    private val viewModel: ThreadAnnotationsViewModel,
    private val previewModel: AnnotationPreviewModel,
    private val canvasAnnotation: CanvasAnnotation,
    private val replyId: String,
    private val canvasId: String,
    private val startTime: Double,
    private val canvasData: ReplyAnnotationCanvasData
) : Function1<AnnotationReplyResponse, Unit> {

    override fun invoke(result: AnnotationReplyResponse) {
        if (result.items.size == 0) {
            viewModel.updateAnnotationAfterAllRepliesRemoved(previewModel, canvasAnnotation
            )
            viewModel.sendUiEvent(
                UiEvent.ShowAllRepliesUnavailableAlertDialog
            )
            return
        }

        // Only the items in this response are searched, so a reply that exists but is absent from
        // this page counts as unavailable.
        val replyIndex = result.items.indexOfFirst {
            it.id == replyId
        }
        if (replyIndex < 0) {
            val uiState = viewModel._uiState
            val index = uiState.value.annotations.indexOfFirst {
                it == previewModel
            }
            // If the preview is no longer in the list, the state update and the reply removal are
            // skipped, but the alert is still sent.
            if (index >= 0) {
                do {
                    val oldState = uiState.value
                    oldState.annotations[index] = previewModel.copy(isLoading = true)
                    val newAnnotationsList = ArrayList<AnnotationPreviewModel>()
                    newAnnotationsList.addAll(oldState.annotations)
                    val newUiState = oldState.copy(
                        annotations = newAnnotationsList,
                        changeHash = IDGenerator.generateRandomId(4)
                    )
                } while (!uiState.compareAndSet(oldState, newUiState))
                viewModel.viewModelScope.launch {
                    viewModel.updateAnnotationAfterOneReplyRemoved(
                        previewModel, replyId, index
                    )
                }
            }
            viewModel.sendUiEvent(
                UiEvent.ShowReplyItemUnavailableAlertDialog
            )
            return
        }

        // The owner and canvas annotation come from canvasData, while the reply count comes from
        // the canvasAnnotation given at construction.
        val event = UiEvent.AnnotationReplyPreviewItemClickedCallback(
            canvasId, replyId, startTime, canvasData.canvasAnnotation, canvasData.canvasOwner, canvasAnnotation.visibleReplyCount
        )
        viewModel.sendUiEvent(event)

    }

}
