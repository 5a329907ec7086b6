/*
 * Names three video edit events: an error, a request for the merge confirmation dialog, and saved.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

enum class VideoEditEvent {
    ERROR, SHOW_MERGING_CONFIRMATION_DIALOG, SAVED,
}
