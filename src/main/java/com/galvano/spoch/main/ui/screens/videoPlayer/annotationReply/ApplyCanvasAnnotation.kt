package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

internal fun VideoAnnotationReplyFragment.applyCanvasAnnotation() {
    // The player is released even when there is no canvas annotation and nothing is captured.
    player.release()
    val annotation =
        viewModel.editorParams.annotationReplyCreatorWrapper?.canvasAnnotation ?: return
    val annotationCanvas = mShapeView.delegate
    player.captureFrame(
        AnnotationBitmapCallback(this, annotationCanvas, annotation, 1)
    )
}
