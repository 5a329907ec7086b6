/*
 * Collects the use case's initial load and turns each result into view-model state. An error
 * clears the preview flag and is reported. A success stores the settings, reply visibility, thread
 * and replies, then reports success.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.utils.ResultStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun VideoAnnotationReplyViewModel.loadInitialData() {
    val useCase = dataUseCase

    useCase.initialize().collect { result ->
        when (result) {
            is AnnotationsRepliesDataUseCase.Result.Error -> {
                replyListStateFlow.update { replyListState ->
                    replyListState.copy(
                        isFromAnnotationPreview = false
                    )
                }

                // The error status is emitted and then handleError runs, both in a new
                // viewModelScope coroutine, so collection of the flow does not wait for either.
                viewModelScope.launch {
                    errorFlow.emit(ResultStatus.Error())
                    handleError(result.error)
                }
            }
            is AnnotationsRepliesDataUseCase.Result.Success -> {
                val data = result.data

                userAppSettings = data.appSettings

                updateReplyVisibility(data.canvasDetails, data.latestReplies.totalReplyCount)

                // the thread is loaded before the latest replies
                loadThread(thread = data.thread)
                updateRepliesStateForGetLatest(data.latestReplies, data.canvasDetails)

                // Success is emitted only after the visibility, thread and replies have been
                // written to state.
                viewModelScope.launch { errorFlow.emit(ResultStatus.Success) }
            }
        }
    }
}
