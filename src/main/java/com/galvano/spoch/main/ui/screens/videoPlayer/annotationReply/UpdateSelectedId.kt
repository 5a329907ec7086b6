/*
 * Marks a reply as selected and its parent as highlighted, clearing expandedId to an empty string
 * in the same update.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun VideoAnnotationReplyViewModel.updateSelectedId(id: String, parentId: String) {
    viewModelScope.launch {
        replyListStateFlow.update { it.copy(selectedId = id, highlightedId = parentId, expandedId = "") }
    }
}
