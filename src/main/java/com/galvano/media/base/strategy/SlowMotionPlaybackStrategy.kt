/*
 * Declares start and stop calls for forward and reverse slow motion on the player. The reverse
 * start and reverse stop both take a Handler, so a caller keeps the Handler it passed to the start
 * and hands the same one to the matching stop.
 */
package com.galvano.media.base.strategy

import android.os.Handler

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.player.GalvanoPlayerFacadeImpl

interface SlowMotionPlaybackStrategy {
    /**
     * The update Handler runs the reverse stepping; only startReverseSlowMotion also takes a
     * TimeDigitizer.
     */
    fun stopReverseSlowMotion(
        player: GalvanoPlayerFacadeImpl,
        slowMotionUpdateHandler: Handler
    )

    fun startSlowMotion(
        player: GalvanoPlayerFacadeImpl
    )

    fun startReverseSlowMotion(
        player: GalvanoPlayerFacadeImpl,
        slowMotionUpdateHandler: Handler,
        timeDigitizer: TimeDigitizer
    )

    fun stopSlowMotion(
        player: GalvanoPlayerFacadeImpl
    )
}
