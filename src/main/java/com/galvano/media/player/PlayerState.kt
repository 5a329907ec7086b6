/*
 * Immutable snapshot of player settings: autoplay, start position, speed, annotation times and
 * positions, skip ranges, video source and resize mode.
 */
package com.galvano.media.player

import com.galvano.media.base.dataModels.SkipTimeRange
import com.galvano.media.base.dataModels.VideoSource

data class PlayerState(
    val autoPlay: Boolean,
    val startPosition: Long,
    val playBackSpeed: Float,
    val annotationTimeMap: Map<Long, Boolean>,
    val currentAnnotationTime: Long,
    val lastVisitedAnnotationTime: Long,
    val skipTimeRanges: List<SkipTimeRange>,
    val videoSource: VideoSource?,
    val resizeMode: Int
) {
    companion object
}
