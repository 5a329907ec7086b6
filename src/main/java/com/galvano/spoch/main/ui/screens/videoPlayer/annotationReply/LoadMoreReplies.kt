/*
 * Collects one fetch of the next page of replies and appends it to the replies already in state.
 * The loading-more flag is cleared on both outcomes. The merged list and the new count are written
 * only when reply visibility has not changed since the previous setting.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import kotlinx.coroutines.flow.update

internal suspend fun VideoAnnotationReplyViewModel.loadMoreReplies() {

    val useCase = dataUseCase

    useCase.fetchMoreReplies().collect { result ->
        when (result) {
            is AnnotationsRepliesDataUseCase.Result.Error -> {

                replyListStateFlow.update { replyListState ->
                    replyListState.copy(
                        isRefreshing = false,
                        isLoadingMoreLatestReply = false
                    )
                }

                handleError(result.error)

            }
            is AnnotationsRepliesDataUseCase.Result.Success -> {
                val canvasDetailsAndResponse = result.data

                val canvasDetails = canvasDetailsAndResponse.first
                val response = canvasDetailsAndResponse.second

                val reducer = replyListStateFlow
                // The merge works on a mutable copy of the current items. For example, 10 held
                // items plus a page of 5 gives 15, which is written later in a single update.
                val replyList = replyListState.value.replyItems.toMutableList()

                if (response.items.isNotEmpty()) replyList.addAll(response.items)

                // The loading flag is cleared here, before the visibility check, so it is reset
                // even when this page is then discarded.
                reducer.update { replyListState ->
                    replyListState.copy(
                        isLoadingMoreLatestReply = false
                    )
                }

                // This is read before updateReplyVisibility, so it reflects the setting from
                // before this page arrived.
                val privacySetting = replyListState.value.currentPrivacySetting

                updateReplyVisibility(canvasDetails, response.totalReplyCount)

                // reload when the reply visibility has changed meanwhile
                if (privacySetting != canvasDetails.replyVisibility) {
                    getLatestReplies()
                } else {
                    // The count comes from the response's totalReplyCount, not from the size of
                    // the merged list.
                    reducer.update { replyListState ->
                        replyListState.copy(
                            replyItems = replyList.toList(),
                            count = response.totalReplyCount
                        )
                    }
                }
            }
        }
    }
}
