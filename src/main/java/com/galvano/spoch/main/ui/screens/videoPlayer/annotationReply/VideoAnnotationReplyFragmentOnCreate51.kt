package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class VideoAnnotationReplyFragmentOnCreate51(private val fragment: VideoAnnotationReplyFragment) {
    suspend operator fun invoke() {
        // Every emitted list, including an empty one, reaches updateAnnotations.
        fragment.viewModel.drawingDialogEvents.collect { it ->
            VideoAnnotationReplyFragmentOnCreate511(fragment).emit(it)
        }
    }
}
