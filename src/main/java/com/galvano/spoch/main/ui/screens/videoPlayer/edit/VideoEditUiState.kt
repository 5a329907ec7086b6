/*
 * Holds the edit screen's UI state, which is only a loading flag that defaults to false.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

data class VideoEditUiState(
    val isLoading: Boolean = false
)
