/*
 * Steps the paused player one digitizer frame back or forward from its current position. Each
 * method converts the frame back to whole milliseconds, clamps the result to 0 or to the duration,
 * and returns the position it sought to.
 */
package com.galvano.media.player.strategies

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.strategy.FrameSeekStrategy
import com.galvano.media.player.GalvanoPlayerFacadeImpl

class DefaultFrameSeekStrategy : FrameSeekStrategy {
    override fun seekToPreviousFrame(
        facade: GalvanoPlayerFacadeImpl,
        digitizer: TimeDigitizer
    ): Long {
        facade.stop()
        val prevFrame = digitizer.millisToFrame(facade.exoPlayer.currentPosition) - 1
        // frameToSeconds times 1000 is truncated by toInt, so 1.2345 seconds becomes 1234 ms.
        var seekTime = (digitizer.frameToSeconds(prevFrame) * 1000).toInt().toLong()
        if (seekTime < 0) seekTime = 0

        facade.seekTo(seekTime)

        return seekTime
    }

    override fun seekToNextFrame(facade: GalvanoPlayerFacadeImpl, digitizer: TimeDigitizer): Long {

        facade.stop()
        val nextFrame = digitizer.millisToFrame(facade.exoPlayer.currentPosition) + 1
        val player = facade.exoPlayer
        var seekTime = (digitizer.frameToSeconds(nextFrame) * 1000).toInt().toLong()
        if (seekTime > player.duration) seekTime = player.duration

        facade.seekTo(seekTime)

        return seekTime
    }
}
