/*
 * Defines the one-off events the annotations view model sends to its screen. They are three alert
 * triggers without arguments, an error message keyed by a resource id, and two click payloads, one
 * for an annotation preview and one for a reply preview.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation

// region UI EVENTS

sealed class UiEvent {

    object ShowAnnotationDeletedAlertDialog : UiEvent()
    object ShowAllRepliesUnavailableAlertDialog : UiEvent()
    object ShowReplyItemUnavailableAlertDialog : UiEvent()
    data class ShowAPICallErrorMessage(val messageResourceId: Int) : UiEvent()

    data class AnnotationPreviewItemClickedCallback(
        val roomId: String,
        val threadId: String,
        val contentType: ThreadContentType,
        val annotation: AnnotationPreviewModel
    ) : UiEvent()

    /**
     * AnnotationReplyLoadCallback sends this only after it has confirmed that the chosen reply is
     * in the response.
     */
    data class AnnotationReplyPreviewItemClickedCallback(
        val canvasId: String,
        val annotationReplyId: String,
        val startTime: Double,
        val canvasAnnotation: CanvasAnnotation,
        val owner: User,
        val updateVisibleReplyCount: Int
    ): UiEvent()

}

// endregion
