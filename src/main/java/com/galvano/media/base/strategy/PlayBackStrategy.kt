package com.galvano.media.base.strategy

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.player.GalvanoPlayerFacadeImpl

// commands
interface PlayBackStrategy {
    fun startPlayback(
        player: GalvanoPlayerFacadeImpl
    )

    /**
     * Only seeking takes a TimeDigitizer. Start and stop take the player alone.
     */
    fun seekPlayback(
        player: GalvanoPlayerFacadeImpl,
        newPosition: Long,
        timeDigitizer: TimeDigitizer
    )

    fun stopPlayback(
        player: GalvanoPlayerFacadeImpl
    )
}
