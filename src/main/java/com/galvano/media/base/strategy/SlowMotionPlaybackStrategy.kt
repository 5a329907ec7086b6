package com.galvano.media.base.strategy

import android.os.Handler

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.player.GalvanoPlayerFacadeImpl

interface SlowMotionPlaybackStrategy {
    /**
     * The update Handler runs the reverse stepping; only resume also takes a TimeDigitizer.
     */
    fun startSlowMotion(
        player: GalvanoPlayerFacadeImpl,
        slowMotionUpdateHandler: Handler
    )

    fun pauseSlowMotion(
        player: GalvanoPlayerFacadeImpl
    )

    fun resumeSlowMotion(
        player: GalvanoPlayerFacadeImpl,
        slowMotionUpdateHandler: Handler,
        timeDigitizer: TimeDigitizer
    )

    fun stopSlowMotion(
        player: GalvanoPlayerFacadeImpl
    )
}
