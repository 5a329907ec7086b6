/*
 * Handles the result of updating a thread's annotations. Every outcome clears loading first.
 * Success deletes the stored draft and emits SAVED. On failure, an HTTP 409 asks the screen to
 * confirm a merge, and every other failure emits ERROR. All flow writes are launched in
 * viewModelScope because the callbacks cannot suspend.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.threads.Thread
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response

class UpdateAnnotationsResultHandler(private val model: VideoEditViewModel):
    NetworkResultHandler<Unit, Thread?, RetrofitException?> {
    override fun onError(error: RetrofitException?) {
        model.viewModelScope.launch {  model.mutableUiState.update { VideoEditUiState(isLoading = false) } }
        // response is null when error is null or carries no HTTP response, and both cases end in a
        // generic ERROR event.
        val response: Response<*>? = error?.response
        if (response != null) {
            // ------409 Conflict: ask the user whether to merge the annotations
            if (response.code() == 409) {
                model.viewModelScope.launch {
                    model.mutableEvents.emit(
                        VideoEditEvent.SHOW_MERGING_CONFIRMATION_DIALOG
                    )
                }
            } else { model.viewModelScope.launch{ model.mutableEvents.emit(VideoEditEvent.ERROR) } }
        } else { model.viewModelScope.launch{ model.mutableEvents.emit(VideoEditEvent.ERROR) } }
    }

    override fun onNext(response: Thread?) { }

    override fun onSuccess() {
        // threadDraft must be set before the update succeeds, or !! throws NullPointerException.
        model.threadDraft!!.deleteFromStorage()
        model.viewModelScope.launch { model.mutableUiState.update { VideoEditUiState(isLoading = false) } }
        model.viewModelScope.launch { model.mutableEvents.emit(VideoEditEvent.SAVED) }
    }
}
