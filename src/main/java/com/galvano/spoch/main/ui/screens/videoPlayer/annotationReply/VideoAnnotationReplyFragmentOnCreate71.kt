package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class VideoAnnotationReplyFragmentOnCreate71(private val fragment: VideoAnnotationReplyFragment) {
    suspend operator fun invoke() {
        // Each reply list state re-applies the menu button and information text.
        fragment.viewModel.replyListState.collect { state ->
            VideoAnnotationReplyFragmentOnCreate711(fragment).emit(state)
        }
    }
}
