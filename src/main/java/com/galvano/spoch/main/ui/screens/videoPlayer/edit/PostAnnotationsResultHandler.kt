/*
 * Handles the result of posting annotations. Either outcome first clears loading. Success deletes
 * the stored draft and emits SAVED, and failure emits ERROR. Each flow write is launched in
 * viewModelScope because the callbacks cannot suspend.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PostAnnotationsResultHandler(private val model: VideoEditViewModel):
    NetworkResultHandler<Unit, Void?, RetrofitException?> {
    override fun onError(error: RetrofitException?) {
        // update discards the old state and puts in a default VideoEditUiState with isLoading
        // false.
        model.viewModelScope.launch { model.mutableUiState.update { VideoEditUiState(isLoading = false) }  }
        model.viewModelScope.launch { model.mutableEvents.emit(VideoEditEvent.ERROR) }
    }

    override fun onNext(response: Void?) { }

    override fun onSuccess() {
        // threadDraft must be set before the post succeeds, or !! throws NullPointerException.
        model.threadDraft!!.deleteFromStorage()
        model.viewModelScope.launch { model.mutableUiState.update { VideoEditUiState(isLoading = false) } }
        model.viewModelScope.launch{ model.mutableEvents.emit(VideoEditEvent.SAVED) }
    }
}
