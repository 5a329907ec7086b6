/*
 * Replaces the video editor params in the UI state wholesale with the given object, so every field
 * takes the caller's values, not only the filter.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.models.customs.VideoEditorParams
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VideoCommentPreviewViewModel.updateAnnotationFilterCondition(
    params: VideoEditorParams
) {
    viewModelScope.launch {
        mutableUiState.update { state ->
            state.copy(
                videoEditorParams = params,
            )
        }
    }
}
