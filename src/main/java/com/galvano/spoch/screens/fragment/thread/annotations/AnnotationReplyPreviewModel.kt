/*
 * Immutable data for one reply preview: its id, canvas, optional owner, author icon, nullable
 * creation and update dates, lifetime and text preview items.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.videos.TimeFrame
import com.galvano.spoch.models.videos.annotations.annotationreplypreviewitems.AnnotationReplyTextPreviewItem
import java.util.Date

data class AnnotationReplyPreviewModel(
    val id: String,
    val canvasOwner: User?,
    val previewImage: String,
    val authorImage: Icon,
    val created: Date?,
    val updated: Date?,
    val canvasId: String,
    val lifeTime: TimeFrame,
    val previews: List<AnnotationReplyTextPreviewItem>,
) {
}
