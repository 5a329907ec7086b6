/*
 * Sets an activity's requested orientation for full-screen video. applyOrientation locks to a
 * sensor-driven portrait or landscape only when the requested orientation agrees with the current
 * configuration, and otherwise releases the lock. applyDefaultOrientation switches to the opposite
 * of the current layout.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.util

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.main.utils.isLandscape

object FullScreenVideoHelper {
    @JvmStatic
    fun applyOrientation(
        activity: FragmentActivity,
        context: Context,
        orientation: DeviceOrientationListener.Orientation
    ) {
        // The sensor variants still allow both directions within portrait or within landscape; for
        // example, PORTRAIT requested while the configuration is landscape gives UNSPECIFIED.
        activity.requestedOrientation = when {
            orientation == DeviceOrientationListener.Orientation.PORTRAIT &&
                    context.resources.configuration.orientation == ORIENTATION_PORTRAIT -> {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            orientation == DeviceOrientationListener.Orientation.LANDSCAPE &&
                    context.resources.configuration.orientation == ORIENTATION_LANDSCAPE -> {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            else -> {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    fun applyDefaultOrientation(activity: FragmentActivity) {
        // A landscape activity gets sensor portrait and a portrait one gets sensor landscape.
        activity.requestedOrientation = if (activity.isLandscape()) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
}
