/*
 * Sends each errorEvents value from the view model to a ReplyStatusCollector for the fragment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

suspend fun collectReplyErrors(
    fragment: VideoAnnotationReplyFragment
) {
    fragment.viewModel
        .errorEvents
        .collect(
            ReplyStatusCollector(
                fragment
            )
        )
}
