package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.R

class RefreshErrorDialogHandler(
    private val fragment: VideoAnnotationReplyFragment,
) {
    /**
     * A deleted annotation gets a title and body. Network and unknown errors pass an empty title
     * with their own message. Any other error type throws.
     */
    fun emit(e: AnnotationReplyError) {
        val a = fragment
        when (e) {
            AnnotationReplyError.DeletedError -> {
                val title = a.getString(R.string.replies_this_annotation_deleted_title)
                val message = a.getString(R.string.replies_this_annotation_deleted_body)
                a.showReplyDialog(title, message)
            }

            AnnotationReplyError.NetworkError -> {
                val message = a.getString(R.string.replies_failed_to_load_replies_body)
                a.showReplyDialog("", message)
            }

            AnnotationReplyError.UnknownError -> {
                val message = a.getString(R.string.replies_failed_to_load_replies_unknown_body)
                a.showReplyDialog("", message)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
