package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class VideoAnnotationReplyFragmentOnCreate511(
    private val fragment: VideoAnnotationReplyFragment,
) {
    fun emit(it: List<AnnotationModel>) {
        // The list is passed on whole, with no filtering here.
        fragment.updateAnnotations(it)
    }
}
