/*
 * Stores a fetched page of replies in the list state, with the response's total count and the
 * annotation's id as canvas id.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun VideoAnnotationReplyViewModel.updateRepliesStateForGetLatest(
    items: List<AnnotationRepliesModel>,
    response: AnnotationReplyResponse,
    annotation: CanvasAnnotation
) {
    viewModelScope.launch {
        replyListStateFlow.update {
            // toList copies items so later changes to the caller's list stay out of state; both
            // loading flags clear together.
            it.copy(
                replyItems = items.toList(),
                count = response.totalReplyCount,
                canvasId = annotation.id,
                isRefreshing = false,
                isLoadingMoreLatestReply = false
            )
        }
    }
}
