package com.galvano.media.ui

import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.Visibility

/**
 * The player controls as the screens drive them. ControllerView implements it.
 */
interface GalvanoPlayerController {
    var annotationPauseEnabled: Boolean

    var eventListener: GalvanoControllerEventListener?

    /** Sets the sources on the first call and starts the lowest one (or the restored one). */
    fun setVideoSources(videoSources: List<VideoSource>)

    /** Replaces the sources of a running controller, keeping the selected key. */
    fun updateVideoSources(sources: List<VideoSource>)

    fun setAnnotationPauseIntervals(timeList: List<Long>)

    fun setInformationText(text: String)

    fun setMenuButtonVisibility(visibility: Visibility)

    fun setCloseButtonVisibility(visibility: Visibility)

    fun setBottomBarVisibility(visibility: Visibility)

    fun setNextAnnotationButtonVisibility(visibility: Visibility)

    fun setPreviousAnnotationButtonVisibility(visibility: Visibility)

    fun show()

    fun hide()
}
