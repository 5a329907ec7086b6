/*
 * Stores the chosen privacy setting string in the reply list state through an atomic update
 * launched in viewModelScope.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun VideoAnnotationReplyViewModel.updateReplyPrivacy(privacy: String) {
    viewModelScope.launch {
        replyListStateFlow.update { it.copy(currentPrivacySetting = privacy) }
    }
}
