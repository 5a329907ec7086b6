/*
 * Each run pauses the facade and steps back one digitizer frame from the current position, never
 * going below 0. It then posts itself again 500 ms later, so it repeats until it is removed from
 * the Handler.
 */
package com.galvano.media.player.strategies

import android.os.Handler
import com.galvano.media.base.GalvanoPlayerFacade
import com.galvano.media.base.TimeDigitizer

class ReverseFrameByFrameTask(
    private val facade: GalvanoPlayerFacade,
    private val digitizer: TimeDigitizer,
    private val handler: Handler
) : Runnable {
    override fun run() {
        facade.stop()
        val currentTime = facade.getCurrentPosition()
        val nextFrameTime =
            (digitizer.frameToSeconds(digitizer.millisToFrame(currentTime) - 1) * 1000).toInt()
                .toLong()
        facade.seekTo(if (nextFrameTime > 0) nextFrameTime else 0)
        handler.postDelayed(this, 500)
    }
}
