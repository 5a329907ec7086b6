/*
 * Updates one reply through the data use case and, on success, swaps it into the list, emits it on
 * the posted flow and posts the reply count; errors go to handleError.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.models.videos.annotations.Annotation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VideoAnnotationReplyViewModel.updateReplyById(
    id: String,
    countList: List<Annotation>
) {
    viewModelScope.launch {
        val useCase = dataUseCase
        AnnotationsRepliesDataUseCase
            .transformToResult { useCase.updateAnnotationReplyImpl(id, countList) }
            .collect { result ->
                when (result) {
                    is AnnotationsRepliesDataUseCase.Result.Success -> {
                        val reply = result.data
                        val current = replyListState.value.replyItems.toMutableList()
                        val index = current.indexOfFirst { it.id == reply.id }
                        // A reply whose id is not in the list is dropped, but the state write and
                        // count post below still run.
                        if (index >= 0) current[index] = reply
                        replyListStateFlow.update { it.copy(replyItems = current.toList()) }
                        // Launched separately so the collector does not wait on the emit.
                        viewModelScope.launch { updateReplyState(reply) }
                        postReplyCountUpdate(replyListState.value.count, editorParams.annotationReplyCreatorWrapper.canvasAnnotation.id)
                    }

                    is AnnotationsRepliesDataUseCase.Result.Error -> handleError(result.error)
                }
            }
    }
}
