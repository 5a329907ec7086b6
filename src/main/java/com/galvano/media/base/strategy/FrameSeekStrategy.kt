/*
 * Declares next-frame and previous-frame seeks on the player, each given a TimeDigitizer and each
 * returning a Long.
 */
package com.galvano.media.base.strategy

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.player.GalvanoPlayerFacadeImpl

interface FrameSeekStrategy {
    fun seekToNextFrame(player: GalvanoPlayerFacadeImpl,
                         timeDigitizer: TimeDigitizer): Long
    fun seekToPreviousFrame(player: GalvanoPlayerFacadeImpl,
                             timeDigitizer: TimeDigitizer): Long
}
