package com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager

import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import kotlinx.coroutines.flow.Flow

/**
 * Carries [VideoEvent]s between the video screens, their dialogs and their view models of one
 * activity (one instance per retained activity component).
 */
interface VideoEventManager {

    /** Delivers [event] to every collector of [eventFlow]. */
    fun sendEvent(event: VideoEvent)

    /** The events sent from now on. */
    fun eventFlow(): Flow<VideoEvent>
}
