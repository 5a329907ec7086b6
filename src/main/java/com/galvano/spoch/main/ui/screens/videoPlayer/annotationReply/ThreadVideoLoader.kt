/*
 * Fetches a thread for a video through the view model's data use case, stores it in the view model
 * on success, and reports Success or Error on the caller's status flow.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.threads.Thread
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ThreadVideoLoader(
    private val viewModel: VideoAnnotationReplyViewModel,
    private val videoId: String,
    private val threadId: String,
    private val resultFlow: MutableSharedFlow<ResultStatus>
) {
    suspend fun load() {
        AnnotationsRepliesDataUseCase.transformToResult { viewModel.dataUseCase.getThreadDetailsImpl(videoId, threadId) }.collect { result ->
            when(result){
                is AnnotationsRepliesDataUseCase.Result.Success -> {
                    viewModel.loadThread(result.data as Thread)

                    // The emit runs in its own viewModelScope coroutine, so collection does not
                    // wait for it, and it is launched only after loadThread returns.
                    viewModel.viewModelScope.launch {
                        resultFlow.emit(ResultStatus.Success)
                    }
                }

                is AnnotationsRepliesDataUseCase.Result.Error -> {
                    viewModel.viewModelScope.launch {
                        resultFlow.emit(ResultStatus.Error())
                    }

                    // Error handling starts without waiting for the launched status emission.
                    viewModel.handleError(result.error)
                }
            }
        }
    }
}
