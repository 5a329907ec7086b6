/*
 * Models the auto-pause setting as one of three states, each rendering itself as a storage string.
 */
package com.galvano.media.base.storage

sealed class AutoPauseState {
    object Disabled : AutoPauseState() {
        override fun toStorageString() = "disabled"
    }
    object Paused : AutoPauseState() {
        override fun toStorageString() = "paused"
    }

    class PausedInterval(val index: Int, val duration: Long) : AutoPauseState() {
        /**
         * For example, index 2 and duration 5000 give "paused_interval,2,5000".
         */
        override fun toStorageString(): String = "paused_interval,$index,$duration"
    }

    abstract fun toStorageString(): String

    companion object
}
