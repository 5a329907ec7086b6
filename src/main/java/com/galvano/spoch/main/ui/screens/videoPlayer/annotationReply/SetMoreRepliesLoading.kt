package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import kotlinx.coroutines.flow.update

fun VideoAnnotationReplyViewModel.setMoreRepliesLoading() {
    // Cleared again by loadMoreReplies on both success and error.
    replyListStateFlow.update { replyListState ->
        replyListState.copy(
            // marks that another page of replies is loading
            isLoadingMoreLatestReply = true
        )
    }
}
