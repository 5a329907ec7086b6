/*
 * Receives a reply preview click as thread id, annotation id and time frame.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

interface OnAnnotationReplyPreviewItemClickedCallbackListener {
    fun onReplyPreviewItemClicked(threadId: String, annotationId: String, annotationTimeFrame: Double)
}
