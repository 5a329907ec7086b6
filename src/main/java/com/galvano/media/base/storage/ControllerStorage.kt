package com.galvano.media.base.storage

/**
 * For storing states
 */
interface ControllerStorage {
    var autoPauseState: AutoPauseState
    /**
     * Star-projected, so items read back are typed only as Any?.
     */
    val pausedIntervals: ArrayList<*>
    fun setPausedIntervals(intervals: List<*>)
}
