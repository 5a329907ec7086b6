/*
 * Sets the reply button text from a coroutine in viewModelScope.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun VideoAnnotationReplyViewModel.updateReplyButtonState(text: AnnotatedString) {
    viewModelScope.launch {
        // The previous state is ignored; a new ReplyButtonState is built from text alone.
        replyButtonStateFlow.update { ReplyButtonState(text) }
    }
}
