/*
 * Stores whether the list is expanded. It sets the flag rather than toggling it, so repeated calls
 * with the same value leave the state as it was.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VideoCommentPreviewViewModel.updateExpandedState(expand: Boolean) {
    viewModelScope.launch {
        mutableUiState.update { state ->
            state.copy(
                isListExpanded = expand,
            )
        }
    }
}
