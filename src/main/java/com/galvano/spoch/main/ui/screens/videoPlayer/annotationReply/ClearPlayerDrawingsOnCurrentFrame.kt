package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

//remove drawings on the player for the current frame after delete
internal suspend fun VideoAnnotationReplyViewModel.clearPlayerDrawingsOnCurrentFrame() =
    drawingDialogFlow.emit(listOf())
