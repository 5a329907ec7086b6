/*
 * Emits the reply paired with false on replyPostedFlow; the call may suspend.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel

internal suspend fun VideoAnnotationReplyViewModel.updateReplyState(reply: AnnotationRepliesModel) {
    replyPostedFlow.emit(reply to false)
}
