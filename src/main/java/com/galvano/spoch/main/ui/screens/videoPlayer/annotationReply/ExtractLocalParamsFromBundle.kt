package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import kotlinx.coroutines.flow.update

//assign the selected annotation id, falling back to the canvas annotation's id
internal fun VideoAnnotationReplyViewModel.extractLocalParamsFromBundle(
    annotationId: String?, isFromAnnotationPreview: Boolean
) = replyListStateFlow.update {
    // All other reply list state fields keep their current values; only selection and preview
    // origin change.
    it.copy(
        selectedId = (annotationId ?: editorParams.annotationReplyCreatorWrapper.canvasAnnotation.id),
        isFromAnnotationPreview = isFromAnnotationPreview
    )
}
