/*
 * Turns each reply refresh error into dialog text loaded from string resources and asks the
 * fragment to show it through showReplyDialog.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.R

class RefreshErrorDialogHandler(
    private val fragment: VideoAnnotationReplyFragment,
) {
    fun emit(error: AnnotationReplyError) {
        when (error) {
            // A deleted annotation is the only case that loads both a title and a body string.
            AnnotationReplyError.DeletedError -> {
                val title = fragment.getString(R.string.replies_this_annotation_deleted_title)
                val message = fragment.getString(R.string.replies_this_annotation_deleted_body)
                fragment.showReplyDialog(title, message)
            }

            // Network and unknown failures both pass "" as the title and differ only in which body
            // string they load.
            AnnotationReplyError.NetworkError -> {
                val message = fragment.getString(R.string.replies_failed_to_load_replies_body)
                fragment.showReplyDialog("", message)
            }

            AnnotationReplyError.UnknownError -> {
                val message = fragment.getString(R.string.replies_failed_to_load_replies_unknown_body)
                fragment.showReplyDialog("", message)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
