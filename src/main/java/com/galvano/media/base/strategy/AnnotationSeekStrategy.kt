/*
 * Declares seeks between annotations: each method takes the player, a sorted set of annotations
 * with an unchecked element type, and a direction flag, and returns a Long.
 */
package com.galvano.media.base.strategy

import com.galvano.media.player.GalvanoPlayerFacadeImpl

import java.util.TreeSet

interface AnnotationSeekStrategy {
    fun seekToNextAnnotation(player: GalvanoPlayerFacadeImpl,
                             annotationDynamicSet: TreeSet<*>,
                             isForward: Boolean): Long
    fun seekToPreviousAnnotation(player: GalvanoPlayerFacadeImpl,
                                 annotationDynamicSet: TreeSet<*>,
                                 isForward: Boolean): Long
}
