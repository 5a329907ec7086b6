/*
 * Routes a click on an annotation preview to one of three view-model actions, chosen by the
 * integer type given at construction. Type 1 launches a coroutine to load more replies. Type 0
 * marks the preview as loading and then collapses its replies. Any other value opens the replies
 * list. The handler keeps no state of its own and reads the view model through the fragment on
 * each call.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.views.shapes.IDGenerator
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AnnotationPreviewActionHandler(
    private val fragment: ThreadAnnotationPreviewsFragment,
    private val type: Int
): Function1<AnnotationPreviewModel, Unit> {

    override fun invoke(originalPreviewModel: AnnotationPreviewModel) {
        when(type) {
            1 -> {
                val viewModel = fragment.annotationsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.updateAndLoadMoreAnnotationReplies(
                        originalPreviewModel, null
                    )
                }
            }
            0 -> {
                val viewModel = fragment.annotationsViewModel
                val replyCache = viewModel.mAnnotationReplyPagers
                val canvasId = originalPreviewModel.canvasId
                val uiState = viewModel._uiState
                // The lookup uses equality on the preview model, so if the list no longer holds an
                // equal item, index is -1 and nothing happens.
                val index = uiState.value.annotations.indexOfFirst {
                    it == originalPreviewModel
                }
                if (index >= 0) {
                    // Drop the cached reply pager before collapsing the replies list
                    if (replyCache[canvasId] != null) {
                        replyCache.remove(canvasId)
                    }
                    // Each pass re-reads _uiState and builds a new list, and it retries if another
                    // writer replaced the state before compareAndSet. oldState and newUiState are
                    // declared in the body and are still visible in the while condition.
                    do {
                        val oldState = uiState.value
                        oldState.annotations[index] = originalPreviewModel.copy(isLoading = true)
                        val newAnnotationsList = ArrayList<AnnotationPreviewModel>()
                        newAnnotationsList.addAll(oldState.annotations)
                        val newUiState = oldState.copy(
                            annotations = newAnnotationsList,
                            changeHash = IDGenerator.generateRandomId(4)
                        )
                    } while (!uiState.compareAndSet(oldState, newUiState))
                    // The collapse runs only after the loading flag is published, and it is given
                    // the index found above, which is not checked again.
                    viewModel.viewModelScope.launch {
                        viewModel.closeAnnotationRepliesList(originalPreviewModel, index)
                    }
                }
            }
            else -> {
                // Unlike the other branches, this one calls the view model directly, without
                // launching a coroutine.
                fragment.annotationsViewModel.updateAndOpenAnnotationRepliesList(
                    originalPreviewModel, null
                )
            }
        }
    }

}
