/*
 * Immutable snapshot of one annotation preview: the author, reply counts, loading and expansion
 * flags, its reply previews and its CanvasAnnotation. As a data class, equals and copy cover all
 * sixteen fields, so changing any one flag yields a distinct value.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import java.util.Date

data class AnnotationPreviewModel(
    val text: String?,
    val replyCount: Int,
    val visibleReplyCount: Int,
    val isReplyListPublic: Boolean,
    val author: User,
    val userType: String,
    val annotationTimeFrame: Double,
    val previewImage: String,
    val authorImage: Icon,
    val created: Date,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val canvasId: String,
    val isReplyListExpanded: Boolean,
    val items: List<AnnotationReplyPreviewModel>,
    val canvasAnnotation: CanvasAnnotation,
) {
}
