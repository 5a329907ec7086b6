package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

internal fun VideoAnnotationReplyFragment.applyCanvasAnnotation() {
    // The player is paused even when there is no canvas annotation and nothing is captured.
    player.pause()
    val annotation =
        viewModel.editorParams.annotationReplyCreatorWrapper?.canvasAnnotation ?: return
    val annotationCanvas = mShapeView.delegate
    player.captureFrame(
        AnnotationBitmapCallback(this, annotationCanvas, annotation, 1)
    )
}
