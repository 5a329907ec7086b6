/*
 * Pairs a CanvasAnnotation with a non-null owning User in one immutable value.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation

data class ReplyAnnotationCanvasData(
    val canvasAnnotation: CanvasAnnotation,
    val canvasOwner: User
)
