/*
 * Records a new playback start position inside the UI state's video editor params.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VideoCommentPreviewViewModel.updateStartPosition(position: Long) {
    viewModelScope.launch {
        mutableUiState.update { state ->
            state.copy(
                videoEditorParams = state.videoEditorParams.apply {
                    // apply mutates the current params object in place and returns that same
                    // instance, so the new state holds the same reference as the old one.
                    startPosition = position
                }
            )
        }
    }
}
