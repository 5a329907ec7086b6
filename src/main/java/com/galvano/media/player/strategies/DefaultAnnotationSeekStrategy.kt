/*
 * Moves the player to the nearest annotation time after or before the current position, using
 * TreeSet ordering for the lookups. Each method pauses first if asked, then seeks, and returns the
 * target, or C.TIME_UNSET when there is none.
 */
package com.galvano.media.player.strategies

import androidx.media3.common.C
import com.galvano.media.base.strategy.AnnotationSeekStrategy
import com.galvano.media.player.GalvanoPlayerFacadeImpl
import java.util.TreeSet

class DefaultAnnotationSeekStrategy : AnnotationSeekStrategy {
    override fun seekToNextAnnotation(
        facade: GalvanoPlayerFacadeImpl,
        annotationTimes: TreeSet<*>,
        shouldStopPlayback: Boolean
    ): Long {
        @Suppress("UNCHECKED_CAST") val sortedTimes = annotationTimes as TreeSet<Long>
        val player = facade.exoPlayer

        if (sortedTimes.isEmpty() || player.currentPosition > sortedTimes.last()) return C.TIME_UNSET

        // higher is strict. With times {1000, 5000}, position 1000 gives 5000. At position 5000
        // nothing is higher, so no seek happens and C.TIME_UNSET is returned.
        val nextPosition = sortedTimes.higher(player.currentPosition)

        nextPosition?.let {
            if (shouldStopPlayback) {
                facade.stop()
            }
            facade.seekTo(it)
        }
        return nextPosition ?: C.TIME_UNSET
    }

    override fun seekToPreviousAnnotation(
        facade: GalvanoPlayerFacadeImpl,
        annotationTimes: TreeSet<*>,
        shouldStopPlayback: Boolean
    ): Long {
        @Suppress("UNCHECKED_CAST") val sortedTimes = annotationTimes as TreeSet<Long>
        val player = facade.exoPlayer

        if (sortedTimes.isEmpty() || player.currentPosition < sortedTimes.first()) return C.TIME_UNSET

        // lower is strict too. At position 1000 with times {1000, 5000} nothing is lower, so the
        // player stays where it is.
        val previousPosition = sortedTimes.lower(player.currentPosition)


        previousPosition?.let {
            if (shouldStopPlayback) {
                facade.stop()
            }
            facade.seekTo(it)
        }
        return previousPosition ?: C.TIME_UNSET
    }
}
