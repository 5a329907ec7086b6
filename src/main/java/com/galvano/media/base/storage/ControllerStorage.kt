/*
 * Declares storage for the auto-pause state and a list of paused interval values.
 */
package com.galvano.media.base.storage

/**
 * For storing states
 */
interface ControllerStorage {
    var autoPauseState: AutoPauseState
    val pausedIntervals: ArrayList<Long>
    fun setPausedIntervals(intervals: List<Long>)
}
