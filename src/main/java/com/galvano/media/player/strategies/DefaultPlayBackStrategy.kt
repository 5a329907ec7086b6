/*
 * Maps start, seek and pause requests onto the facade. Seeks snap the requested position to a
 * digitizer frame and keep the earlier play state.
 */
package com.galvano.media.player.strategies

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.strategy.PlayBackStrategy
import com.galvano.media.player.GalvanoPlayerFacadeImpl

class DefaultPlayBackStrategy : PlayBackStrategy {

    override fun startPlayback(facade: GalvanoPlayerFacadeImpl) {
        facade.play()
    }

    override fun seekPlayback(
        facade: GalvanoPlayerFacadeImpl,
        seekPosition: Long,
        digitizer: TimeDigitizer
    ) {

        val wasPlaying = facade.exoPlayer.playWhenReady
        facade.stop()

        val frame = digitizer.millisToFrame(seekPosition)
        // The requested position is replaced by the millisecond value of its frame, truncated by
        // toInt, so for example 1.2345 seconds becomes 1234.
        val snapMs = (digitizer.frameToSeconds(frame) * 1000).toInt()
        facade.seekTo(snapMs.toLong())

        facade.setPlayWhenReady(wasPlaying)
    }

    override fun pausePlayback(facade: GalvanoPlayerFacadeImpl) {
        facade.stop()
    }

}
