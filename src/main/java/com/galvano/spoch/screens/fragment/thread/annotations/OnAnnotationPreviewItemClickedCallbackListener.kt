/*
 * Receives a preview click along with room and thread ids and a ThreadContentType.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import com.galvano.spoch.models.threads.ThreadContentType

interface OnAnnotationPreviewItemClickedCallbackListener {
    fun onPreviewItemClicked(roomId: String, threadId: String, contentType: ThreadContentType, annotation: AnnotationPreviewModel)
}
