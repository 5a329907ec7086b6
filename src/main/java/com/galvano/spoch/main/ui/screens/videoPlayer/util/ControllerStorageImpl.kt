/*
 * Persists the video controller's auto-pause settings in SharedPreferences, with a private file
 * for each user id. The reader accepts "disabled", "paused", or "paused_interval,index,duration"
 * for the state, and the intervals are stored as a comma-joined list of longs. Both values are
 * parsed again on every read. setPausedIntervals keeps them consistent by demoting a
 * PausedInterval state whose entry no longer matches.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.util

import android.content.Context
import android.content.SharedPreferences
import com.galvano.media.base.storage.AutoPauseState
import com.galvano.media.base.storage.ControllerStorage
import com.galvano.spoch.main.core.UserAppSession

class ControllerStorageImpl(
    context: Context,
    userAppSession: UserAppSession
) : ControllerStorage {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "ControllerStorage_${userAppSession.userSession.userId}",
        Context.MODE_PRIVATE
    )

    override var autoPauseState: AutoPauseState
        get() = when (val savedState = preferences.getString(KEY_AUTO_PAUSE_STATE, null)) {
            "disabled" -> AutoPauseState.Disabled
            "paused" -> AutoPauseState.Paused
            else -> (savedState?.split(",")?.let { split ->
                if (split.size != 3 || split[0] != "paused_interval") {
                    return@let null
                }
                AutoPauseState.PausedInterval(
                    index = split[1].toInt(),
                    duration = split[2].toLong()
                )
            } ?: AutoPauseState.Disabled)
        }
        set(value) {
            preferences
                .edit()
                .putString(KEY_AUTO_PAUSE_STATE, value.toStorageString())
                .apply()
        }

    override val pausedIntervals: ArrayList<Long>
        get() {
            // The default "" splits into one empty piece that toLongOrNull turns into null, so
            // nothing stored gives an empty list; entries that do not parse are skipped, so
            // "10,x,30" gives [10, 30].
            val savedIntervals = preferences.getString(KEY_AUTO_PAUSE_INTERVALS, "")
            return ArrayList(
                savedIntervals
                    ?.split(",")
                    ?.mapNotNull {
                        return@mapNotNull it.toLongOrNull()
                    }
                    ?: emptyList()
            )
        }

    override fun setPausedIntervals(intervals: List<Long>) {
        // A paused interval that no longer matches the new intervals falls back to plain paused
        when (val state = autoPauseState) {
            is AutoPauseState.PausedInterval -> {
                // For example, with state index 1 and duration 20 and new intervals [10, 30], 30
                // differs from 20 and the state becomes Paused; an index past the end yields null
                // and also demotes.
                if (intervals.getOrNull(state.index) != state.duration) {
                    autoPauseState = AutoPauseState.Paused
                }
            }
            else -> {}
        }

        val savedIntervals = intervals.joinToString(",")
        preferences
            .edit()
            .putString(KEY_AUTO_PAUSE_INTERVALS, savedIntervals)
            .apply()
    }

    private companion object {
        const val KEY_AUTO_PAUSE_STATE = "auto_pause_state"
        const val KEY_AUTO_PAUSE_INTERVALS = "auto_pause_intervals"
    }

}
