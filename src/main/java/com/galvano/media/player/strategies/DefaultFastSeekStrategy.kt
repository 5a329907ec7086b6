/*
 * Jumps the player five seconds forward or back, pausing during the seek and then restoring the
 * earlier playWhenReady value. Each method returns the position it sought to.
 */
package com.galvano.media.player.strategies

import com.galvano.media.base.strategy.FastSeekStrategy
import com.galvano.media.player.GalvanoPlayerFacadeImpl

class DefaultFastSeekStrategy() : FastSeekStrategy {

    override fun fastForward(facade: GalvanoPlayerFacadeImpl): Long {
        val player = facade.exoPlayer
        val wasPlaying = player.playWhenReady

        facade.stop()
        val seekOffset=5000
        // With a duration of 60000, a position of 10000 gives a target of 15000. A position of
        // 57000 gives max(57000, 60000) = 60000, which is the end.
        val targetPos = if (player.currentPosition <= player.duration - seekOffset) player.currentPosition + seekOffset else maxOf(player.currentPosition, player.duration)
        facade.seekTo(targetPos)
        facade.setPlayWhenReady(wasPlaying)

        return targetPos
    }

    override fun rewind(facade: GalvanoPlayerFacadeImpl): Long {
        val player = facade.exoPlayer
        val wasPlaying = player.playWhenReady

        facade.stop()
        val seekOffset=5000
        // A position of 3000 clamps to 0, and a position of 12000 gives 7000.
        val targetPos = if (player.currentPosition >= seekOffset) player.currentPosition - seekOffset else 0L
        facade.seekTo(targetPos)
        facade.setPlayWhenReady(wasPlaying)

        return targetPos
    }

    companion object {
    }
}
