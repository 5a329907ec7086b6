/*
 * Reacts to a loaded reply detail the same way goToEditReply handles one that is already loaded:
 * it seeks the fragment to the reply, then adds the reply's content to the player.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.LoadReplyDetailHandler

class EditReplyDetailHandler(
    private val fragment: VideoAnnotationReplyFragment
) : LoadReplyDetailHandler {
    override fun onReplyDetailsLoaded(
        model: AnnotationRepliesModel
    ) {
        fragment.seekToReply(model, false)
        fragment.addRepliesToPlayer(model)
    }
}
