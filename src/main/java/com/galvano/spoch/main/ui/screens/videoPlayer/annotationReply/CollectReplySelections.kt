/*
 * Sends each replyPostedEvents value to a ReplyDetailCollector, which turns it into a reply
 * selection on the fragment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

suspend fun collectReplySelections(
    fragment: VideoAnnotationReplyFragment
) {
    fragment.viewModel
        .replyPostedEvents
        .collect(
            ReplyDetailCollector(
                fragment,
            )
        )
}
