/*
 * Keeps meeting mode in a StateFlow that starts as false and also exposes it as an Rx Observable.
 * Each enable or disable call logs an analytics event for the selected team, then sets the state
 * inside the external scope.
 */
package com.galvano.spoch.main.domain.meetingMode

import androidx.core.os.bundleOf
import com.galvano.spoch.main.domain.analytics.MeetingModeAnalyticsLogger
import com.galvano.spoch.main.domain.analytics.MeetingModeStateChangeSource
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable

class MeetingModeServiceImpl @Inject constructor(
    private val externalScope: CoroutineScope,
    private val selectedTeamManager: SelectedTeamManager,
    private val meetingModeAnalytics: MeetingModeAnalyticsLogger
) : MeetingModeService {
    private val mutableState = MutableStateFlow(false)
    override val meetingModeState = mutableState as StateFlow<Boolean>

    override val meetingModeEvents: Observable<Boolean>

    init {
        // The Observable runs on the external scope's context. Because it is backed by a
        // StateFlow, a new subscriber first receives the current value.
        meetingModeEvents = meetingModeState.asObservable(externalScope.coroutineContext)
    }

    override fun disableMeetingMode(source: MeetingModeStateChangeSource) =
        changeMeetingMode(false, source)

    override fun enableMeetingMode(source: MeetingModeStateChangeSource) =
        changeMeetingMode(true, source)

    fun changeMeetingMode(targetValue: Boolean, source: MeetingModeStateChangeSource) {
        // Log analytics
        val teamId = selectedTeamManager.getTeamResource().id
        // The team id is read at call time, and the state is sent as 1 or 0. The event is logged
        // on every call, even when the state does not change.
        meetingModeAnalytics.eventTracker.logEventWithBundle(AnalyticsEventType.MeetingModeStateChange, bundleOf(
            "team_id" to teamId,
            "state" to if (targetValue) 1 else 0,
            "from" to source.value
        ))
        // The update runs in a launched coroutine, so the new value may not be visible yet when
        // this method returns. StateFlow drops equal values, so a repeated enable emits nothing
        // new.
        externalScope.launch {
            mutableState.update { targetValue }
        }
    }
}
