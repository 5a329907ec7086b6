package com.galvano.media.base.strategy

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.player.GalvanoPlayerFacadeImpl

/**
 * Unlike fast seek, frame stepping takes a TimeDigitizer alongside the player.
 */
interface FrameSeekStrategy {
    fun computeNextFramePosition(player: GalvanoPlayerFacadeImpl,
                                 timeDigitizer: TimeDigitizer): Long
    fun computePreviousFramePosition(player: GalvanoPlayerFacadeImpl,
                                     timeDigitizer: TimeDigitizer): Long
}
