/*
 * Holds an immutable snapshot of a reply list and its ids and flags, which defaults to an empty
 * list, empty strings, false flags and an Int.MIN_VALUE count.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel

/**
 * As a data class, it is changed through copy(), and the Int.MIN_VALUE count default stays
 * distinct from a real zero.
 */
data class ReplyListState(
    val replyItems: List<AnnotationRepliesModel> = listOf(),
    val currentPrivacySetting: String = "",
    val count: Int = Int.MIN_VALUE,
    val canvasId: String = "",
    val selectedId: String = "",
    val highlightedId: String = "",
    val expandedId: String = "",
    val isRefreshing: Boolean = false,
    val isLoadingMoreLatestReply: Boolean = false,
    val isFromAnnotationPreview: Boolean = false
)
