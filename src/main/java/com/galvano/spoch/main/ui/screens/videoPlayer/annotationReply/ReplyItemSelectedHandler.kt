/*
 * When reply details load, copies them into the listed item with the same id, then seeks to that
 * reply.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.LoadReplyDetailHandler

internal class ReplyItemSelectedHandler(
    private val fragment: VideoAnnotationReplyFragment,
    private val includeAnnotation: Boolean
) : LoadReplyDetailHandler {
    override fun onReplyDetailsLoaded(
        loadedReply: AnnotationRepliesModel
    ) {
        // The first match wins on duplicate ids; with no match, seeking still happens.
        val matchingItem =
            fragment.viewModel.replyListState.value.replyItems
                .firstOrNull { it.id == loadedReply.id }
        matchingItem?.updateDetail(loadedReply)
        fragment.seekToReply(
            loadedReply,
            includeAnnotation
        )
    }
}
