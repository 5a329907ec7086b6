/*
 * Handles a fetched CanvasAnnotation for one preview, either expanding its reply list (mode 0) or
 * opening it (any other mode). Both branches first find the preview in _uiState by equality and
 * hide the loading callback if it is gone. When no replies remain, they call
 * updateAnnotationAfterAllRepliesRemoved and raise an alert. Otherwise they make sure a reply
 * pager is cached in mAnnotationReplyPagers under the canvasId, update the preview through a
 * compareAndSet loop, and launch the follow-up load or open on viewModelScope.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.fragment.thread.detail.ThreadPresenter
import com.galvano.spoch.views.shapes.IDGenerator
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AnnotationRepliesToggleHandler(
    private val viewModel: ThreadAnnotationsViewModel,
    private val hideLoadingCallback: ThreadPresenter.HideLoadingInterface?,
    private val previewModel: AnnotationPreviewModel,
    private val mode: Int
) : Function1<CanvasAnnotation, Unit> {

    override fun invoke(canvasAnnotation: CanvasAnnotation) {

        if (mode == 0) {
            val uiState = viewModel._uiState
            val index = uiState.value.annotations.indexOfFirst {
                it == previewModel
            }
            if (index < 0) {
                hideLoadingCallback?.hideLoading()
                return
            }
            // Mode 0 checks only visibleReplyCount, while the other mode also treats replyCount <=
            // 0 as having no replies. Neither path calls hideLoading at this point.
            if (canvasAnnotation.visibleReplyCount <= 0) {
                viewModel.updateAnnotationAfterAllRepliesRemoved(previewModel,
                    canvasAnnotation
                )
                viewModel.sendUiEvent(
                    UiEvent.ShowAllRepliesUnavailableAlertDialog
                )
                return
            }

            val annotation = uiState.value.annotations[index]
            val canvasId = annotation.canvasId
            // This reuses the pager cached for this canvas, or creates one and stores it, so
            // repeated expansions of the same canvasId share a single pager object.
            val replyPager = viewModel.mAnnotationReplyPagers[canvasId] ?: viewModel.createReplyPager(
                canvasId
            ).also {
                viewModel.mAnnotationReplyPagers[canvasId] = it
            }

            // Sets isReplyListExpanded on the preview. The loop retries whenever another writer
            // replaced the state between the read and compareAndSet.
            do {
                val oldState = uiState.value
                oldState.annotations[index] = annotation.copy(isReplyListExpanded = true)
                val newAnnotationsList = ArrayList<AnnotationPreviewModel>()
                newAnnotationsList.addAll(oldState.annotations)
                val newUiState = oldState.copy(
                    annotations = newAnnotationsList,
                    changeHash = IDGenerator.generateRandomId(4)
                )
            } while (!uiState.compareAndSet(oldState, newUiState))

            // loadMoreAnnotationReplies receives the annotation as it was read before the expanded
            // flag was set, together with the index.
            viewModel.viewModelScope.launch {
                viewModel.loadMoreAnnotationReplies(annotation, index)
            }

            return
        }

        val uiState = viewModel._uiState
        val index = uiState.value.annotations.indexOfFirst {
            it == previewModel
        }
        if (index < 0) {
            hideLoadingCallback?.hideLoading()
            return
        }
        if (canvasAnnotation.visibleReplyCount <= 0 || canvasAnnotation.replyCount <= 0) {
            viewModel.updateAnnotationAfterAllRepliesRemoved(previewModel,
                canvasAnnotation
            )
            viewModel.sendUiEvent(
                UiEvent.ShowAllRepliesUnavailableAlertDialog
            )
            return
        }

        val annotation = uiState.value.annotations[index]
        val replyCache = viewModel.mAnnotationReplyPagers

        // This searches again for the item just read at index. It matches index unless an equal
        // item appears earlier in the list; for example, if equal items sit at 1 and 3 and index
        // is 3, the result is 1.
        val indexAfterRemove = uiState.value.annotations.indexOfFirst {
            it == annotation
        }
        if (indexAfterRemove < 0) {
            return
        }

        val canvasId = annotation.canvasId
        // Publishes the loading flag before the open coroutine starts, and retries if _uiState
        // changed during the pass.
        do {
            val oldState = uiState.value
            oldState.annotations[indexAfterRemove] = annotation.copy(isLoading = true)
            val newAnnotationsList = ArrayList<AnnotationPreviewModel>()
            newAnnotationsList.addAll(oldState.annotations)
            val newUiState = oldState.copy(
                annotations = newAnnotationsList,
                changeHash = IDGenerator.generateRandomId(4)
            )
        } while (!uiState.compareAndSet(oldState, newUiState))

        // Makes sure a pager is cached for the canvas before openAnnotationRepliesList runs.
        val replyPagerOutside = replyCache[canvasId] ?: viewModel.createReplyPager(
            canvasId
        ).also {
            replyCache[canvasId] = it
        }
        viewModel.viewModelScope.launch {
            // hideLoadingCallback is passed on to the view model here rather than called in this
            // handler.
            viewModel.openAnnotationRepliesList(
                annotation,
                canvasAnnotation,
                hideLoadingCallback,
                indexAfterRemove
            )
        }

    }

}
