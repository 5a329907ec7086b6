package com.galvano.media.ui

import android.view.View
import com.galvano.media.base.Transformation2D
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.Visibility

/**
 * What the controller reports to its screen. Every method has an empty default, so a screen
 * overrides only what it needs.
 */
interface GalvanoControllerEventListener {
    fun onVideoSourceSelected(source: VideoSource) {}

    /** The controls were laid out at the player's height and can be shown. */
    fun onCloseRequested() {}

    fun onVisibilityChanged(visibility: Visibility) {}

    /** Zoom or pan of the video changed. */
    fun onTransformChanged(transform: Transformation2D) {}

    /** Slow motion forward started (the forward button is held). */
    fun onViewClicked(view: View) {}

    /** Slow motion forward stopped. */
    fun onFullscreenToggled() {}

    /** Slow motion backward started (the backward button is held). */
    fun onViewPressed(view: View) {}

    /** Slow motion backward stopped. */
    fun onControlsHidden() {}

    /** The full screen button was clicked. */
    fun onMenuClicked(view: View) {}

    /** The menu button was clicked. */
    fun onPreviousAnnotationClicked(view: View) {}

    /** The close button was clicked. */
    fun onNextAnnotationClicked(view: View) {}

    /** The player jumped to the next annotation at position. */
    fun onViewHoldStarted(view: View, position: Long) {}

    /** The player jumped to the previous annotation at position. */
    fun onViewTimeout(view: View, position: Long) {}

    fun onNextVideoRequested() {}

    fun onPreviousVideoRequested() {}

    fun onSpeedButtonClicked() {}

    fun onTimeSkipEnabled(enabled: Boolean) {}
}
