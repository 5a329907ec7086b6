/*
 * Sets the expanded reply id in the list state, using an atomic update launched in viewModelScope.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun VideoAnnotationReplyViewModel.updateExpandedId(id: String) {
    viewModelScope.launch {
        replyListStateFlow.update { it.copy(expandedId = id) }
    }
}
