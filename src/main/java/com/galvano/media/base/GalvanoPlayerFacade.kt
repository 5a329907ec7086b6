package com.galvano.media.base

/**
 * The few player commands that seek strategies and tasks need.
 */
interface GalvanoPlayerFacade {
    fun stop()

    fun seekTo(positionMs: Long)

    fun getCurrentPosition(): Long
}
