package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel

//notify that a new reply is added
internal suspend fun VideoAnnotationReplyViewModel.addNewReplyState(model: AnnotationRepliesModel) =
    replyPostedFlow.emit(Pair(model, true))
