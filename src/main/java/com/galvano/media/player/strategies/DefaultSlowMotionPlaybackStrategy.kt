/*
 * Runs slow forward playback at the PlaybackSpeed.X1_4 speed, or reverse stepping by posting a
 * ReverseFrameByFrameTask on a Handler. When either stops, it restores the saved speed and play
 * state. Reverse stop needs the same Handler that posted the task.
 */
package com.galvano.media.player.strategies

import android.os.Handler
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.enums.PlaybackSpeed
import com.galvano.media.base.strategy.SlowMotionPlaybackStrategy
import com.galvano.media.player.GalvanoPlayerFacadeImpl

class DefaultSlowMotionPlaybackStrategy : SlowMotionPlaybackStrategy {

    /**
     * Speed and play state are saved by startSlowMotion and startReverseSlowMotion and restored by
     * stopSlowMotion and stopReverseSlowMotion. They default to normal speed and not playing.
     */
    private var originalSpeed = PlaybackSpeed.X1.value
    private var wasPlaying = false
    private var reverseFrameTask: ReverseFrameByFrameTask? = null

    override fun stopReverseSlowMotion(facade: GalvanoPlayerFacadeImpl, handler: Handler) {
        // Removing the callbacks ends the task's self-repeating posts. If no reverse start
        // happened, the field is null and only the restore runs.
        reverseFrameTask?.let { handler.removeCallbacks(it) }
        facade.setPlaybackSpeed(originalSpeed)
        facade.setPlayWhenReady(wasPlaying)
    }

    override fun startSlowMotion(facade: GalvanoPlayerFacadeImpl) {
        wasPlaying = facade.exoPlayer.playWhenReady
        originalSpeed = facade.getPlaybackSpeed()
        facade.stop()
        facade.setPlaybackSpeed(PlaybackSpeed.X1_4.value)
        facade.play()
    }

    override fun startReverseSlowMotion(
        facade: GalvanoPlayerFacadeImpl,
        handler: Handler,
        digitizer: TimeDigitizer
    ) {
        wasPlaying = facade.exoPlayer.playWhenReady
        originalSpeed = facade.getPlaybackSpeed()

        reverseFrameTask =
            ReverseFrameByFrameTask(facade, digitizer, handler)
        // The first step runs after 500 ms. The speed is not changed here, and the player is
        // paused only when the task first runs.
        handler.postDelayed(reverseFrameTask!!, 500)
    }

    override fun stopSlowMotion(facade: GalvanoPlayerFacadeImpl) {
        facade.setPlaybackSpeed(originalSpeed)
        facade.setPlayWhenReady(wasPlaying)
    }

    companion object {
    }
}
