/*
 * Video screen modes, with KEY as a string constant for naming the value.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.util

enum class VideoDestination {
    PREVIEW,
    EDIT,
    ADD_COMMENT,
    PREVIEW_COMMENT,
    REPLY,
    KPT;

    companion object {
        const val KEY = "videoDestination"
    }
}
