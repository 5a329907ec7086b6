package com.galvano.media.base.strategy

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.player.GalvanoPlayerFacadeImpl

// commands
interface PlayBackStrategy {
    fun startPlayback(
        player: GalvanoPlayerFacadeImpl
    )

    /**
     * Only seeking takes a TimeDigitizer. Start and pause take the player alone.
     */
    fun seekPlayback(
        player: GalvanoPlayerFacadeImpl,
        newPosition: Long,
        timeDigitizer: TimeDigitizer
    )

    fun pausePlayback(
        player: GalvanoPlayerFacadeImpl
    )
}
