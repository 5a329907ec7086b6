package com.galvano.media.ui

import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.PlaybackSpeed
import java.util.SortedMap

/**
 * What ControllerView saves and restores across configuration changes.
 */
data class ControllerState(
    val playbackSpeed: PlaybackSpeed,
    val zoomPanHandlerState: ZoomPanHandler.State?,
    val autoPauseTimerRemainingTime: Long,
    val videoSourcesMap: SortedMap<Int, VideoSource>,
    val selectedSource: VideoSource?,
    val timeSkipButtonText: String?,
)
