/*
 * Fetches the user's app settings and stores them in the UI state. Loading and Error emissions are
 * ignored, so a failed fetch leaves the previous settings untouched and shows no error.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VideoCommentPreviewViewModel.getPauseTimerSettings() {
    viewModelScope.launch {
        commentService.getUserAppSettings().collect { result ->
            when(result) {
                is GalvanoResult.Success -> {
                    // This overwrites settings already set by getCommentAndThreadData, so
                    // whichever of the two finishes last wins.
                    mutableUiState.update { state ->
                        state.copy(
                            userAppSettings = result.data
                        )
                    }
                }
                is GalvanoResult.Loading -> {
                    //---------Loading not important
                }
                is GalvanoResult.Error -> {

                }
            }
        }
    }
}
