/*
 * Declares four video player modes: preview, edit, add comment and preview comment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.util

enum class VideoMode {
    PREVIEW, EDIT, ADD_COMMENT, PREVIEW_COMMENT
}
