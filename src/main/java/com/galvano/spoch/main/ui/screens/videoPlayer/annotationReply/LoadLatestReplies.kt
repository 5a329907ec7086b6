/*
 * Collects one fetch of the latest replies and applies it to the reply list state. On failure the
 * refresh and load-more flags are cleared before the error goes to handleError.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import kotlinx.coroutines.flow.update

internal suspend fun VideoAnnotationReplyViewModel.loadLatestReplies() {
    val useCase = dataUseCase

    useCase.fetchLatestReplies().collect { result ->
        when (result) {
            is AnnotationsRepliesDataUseCase.Result.Error -> {
                replyListStateFlow.update { replyListState ->
                    replyListState.copy(
                        isRefreshing = false,
                        isLoadingMoreLatestReply = false
                    )
                }
                handleError(error = result.error)
            }
            is AnnotationsRepliesDataUseCase.Result.Success -> {

                val canvasDetailsAndResponse = result.data

                val canvasDetails = canvasDetailsAndResponse.first
                val response = canvasDetailsAndResponse.second

                // This is read before updateReplyVisibility runs, so the comparison below uses the
                // setting held before this response was applied.
                val currentPrivacySetting = replyListState.value.currentPrivacySetting

                updateReplyVisibility(canvasDetails, response.totalReplyCount)

                // reload when the reply visibility has changed meanwhile
                if (currentPrivacySetting != canvasDetails.replyVisibility) {
                    // On a mismatch these fetched replies are not written to state.
                    // getLatestReplies starts a fresh load instead.
                    getLatestReplies()
                } else updateRepliesStateForGetLatest(response, canvasDetails)
            }
        }
    }
}
