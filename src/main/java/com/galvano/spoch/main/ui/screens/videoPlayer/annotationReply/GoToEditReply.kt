package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import kotlinx.coroutines.launch

fun goToEditReply(
    fragment: VideoAnnotationReplyFragment,
    listModel: AnnotationRepliesModel
) {
    // The player is paused on both paths, whether the detail is already loaded or fetched first.
    fragment.player.pause()
    // A reply that already has its detail is applied at once. Otherwise it is fetched, and
    // EditReplyDetailHandler applies it the same way.
    if (listModel.hasDetail()) {
        fragment.seekToReply(listModel, false)
        fragment.addRepliesToPlayer(listModel)
        return
    }
    val viewModel = fragment.viewModel
    val id = listModel.id
    val handler = EditReplyDetailHandler(fragment)
    viewModel.viewModelScope.launch {
        viewModel.run {
            SpecificReplyDataLoader(this, id, handler).load()
        }
    }
}
