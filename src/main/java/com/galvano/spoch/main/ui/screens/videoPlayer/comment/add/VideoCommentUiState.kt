/*
 * Holds the posted, error and loading flags for the comment screen.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add

data class VideoCommentUiState(
    val isCommentPosted: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
)
