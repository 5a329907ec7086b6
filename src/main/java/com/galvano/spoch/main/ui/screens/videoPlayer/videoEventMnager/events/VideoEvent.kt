package com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events

import com.galvano.spoch.models.eventbus.AnnotationReplyUpdater

/** The events the video screens exchange through the VideoEventManager (and EventBus). */
sealed class VideoEvent {

    /** The thread is loaded again; a non-null [startPosition] (ms) becomes the new start position. */
    data class RefreshThreadEvent(val startPosition: Long?) : VideoEvent()

    /** The reply count of one annotation changed. */
    data class AnnotationReplyCountUpdateEvent(val wrapper: AnnotationReplyUpdater) : VideoEvent()

    /** Events of the video playback popup menu. */
    sealed class PopupMenuEvent : VideoEvent() {

        sealed class PopupMenuButtonClickEvent : PopupMenuEvent() {
            object CancelButtonClickEvent : PopupMenuButtonClickEvent()
            object EditVideoButtonClickEvent : PopupMenuButtonClickEvent()
        }

        /** A settings row of the menu was touched; [position] is its adapter position. */
        data class PopupMenuSettingsItemTouchEvent(val position: Int) : PopupMenuEvent()
    }
}
