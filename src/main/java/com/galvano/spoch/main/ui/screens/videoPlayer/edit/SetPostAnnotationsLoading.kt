/*
 * Puts the editor into loading by replacing the whole UI state with a default one whose isLoading
 * is true.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import kotlinx.coroutines.flow.update

class SetPostAnnotationsLoading(private val model: VideoEditViewModel) {
    suspend operator fun invoke(): Unit {
        return model.mutableUiState.update { VideoEditUiState(isLoading = true) }
    }
}
