/*
 * sendEvent launches an emit on the injected scope, and eventFlow hands out a read-only view of
 * that same flow, so each current collector receives every event.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager

import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VideoEventManagerImpl @Inject constructor(private val scope: CoroutineScope) : VideoEventManager {

    /**
     * With default settings there is no replay and no buffer, so an event sent while nothing
     * collects is dropped.
     */
    private val events = MutableSharedFlow<VideoEvent>()

    /** Emitted on the injected scope, so a sender never waits for the collectors. */
    override fun sendEvent(event: VideoEvent) {
        scope.launch {
            events.emit(event)
        }
    }

    override fun eventFlow(): Flow<VideoEvent> = events.asSharedFlow()
}
