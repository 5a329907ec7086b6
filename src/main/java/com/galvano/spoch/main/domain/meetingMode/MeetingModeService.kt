package com.galvano.spoch.main.domain.meetingMode

import com.galvano.spoch.main.domain.analytics.MeetingModeStateChangeSource
import io.reactivex.Observable
import kotlinx.coroutines.flow.StateFlow

/**
 * A service that stores the current state of Meeting Mode
 * (either enabled or disabled)
 */
interface MeetingModeService {
    /**
     * Current Meeting Mode state, true when enabled.
     */
    val meetingModeState: StateFlow<Boolean>
    /**
     * The meeting mode state as an Rx stream.
     */
    val meetingModeEvents: Observable<Boolean>
    /**
     * Callers pass the source that triggered the change. It is reported with the change.
     */
    fun enableMeetingMode(source: MeetingModeStateChangeSource)
    fun disableMeetingMode(source: MeetingModeStateChangeSource)
}
