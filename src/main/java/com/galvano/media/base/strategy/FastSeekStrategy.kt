package com.galvano.media.base.strategy

import com.galvano.media.player.GalvanoPlayerFacadeImpl

/**
 * Both methods return a Long computed from the given player alone.
 */
interface FastSeekStrategy {
    fun computeFastForwardPosition(
        player: GalvanoPlayerFacadeImpl
    ): Long

    fun computeFastRewindPosition(
        player: GalvanoPlayerFacadeImpl
    ): Long
}
