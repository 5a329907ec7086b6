/*
 * Copies the video editor params and the optional comment_id from the navigation bundle into the
 * shared UI state. getCommentAndThreadData reads both, and it throws if commentId is still null,
 * so this step has to have taken effect before that call.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.util.paramsFromBundle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VideoCommentPreviewViewModel.extractDataFromArguments(arguments: VideoPlayerArguments) {
    viewModelScope.launch {
        mutableUiState.update { state ->
            state.copy(
                videoEditorParams = paramsFromBundle(arguments.bundle),
                commentId = arguments.bundle.getString("comment_id", null),
            )
        }
    }
}
