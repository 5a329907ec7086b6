/*
 * Declares fast-forward and rewind calls on the player, each returning a Long.
 */
package com.galvano.media.base.strategy

import com.galvano.media.player.GalvanoPlayerFacadeImpl

interface FastSeekStrategy {
    fun fastForward(
        player: GalvanoPlayerFacadeImpl
    ): Long

    fun rewind(
        player: GalvanoPlayerFacadeImpl
    ): Long
}
