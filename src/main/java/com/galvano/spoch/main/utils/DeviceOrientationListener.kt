package com.galvano.spoch.main.utils

import android.content.Context
import android.view.OrientationEventListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Follows the device's orientation sensor and reports each turn between portrait and landscape,
 * whatever orientation the screen is locked to. The screen using it enables and disables it.
 */
class DeviceOrientationListener @Inject constructor(@ApplicationContext context: Context) :
    OrientationEventListener(context) {

    enum class Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    class DeviceOrientation(@JvmField val orientation: Orientation)

    /** Called with the new orientation each time the device turns to the other one. */
    var callback: ((DeviceOrientation) -> Any?)? = null

    /** Called each time the device turns to the other orientation. */
    var onOrientationChanged: (() -> Unit)? = null

    private var lastOrientation: Orientation? = null

    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return
        }
        // 90 and 270 degrees (give or take 45) are the two landscape positions.
        val orientation = if (degrees in 45..134 || degrees in 225..314) Orientation.LANDSCAPE else Orientation.PORTRAIT
        if (orientation != lastOrientation) {
            lastOrientation = orientation
            callback?.invoke(DeviceOrientation(orientation))
            onOrientationChanged?.invoke()
        }
    }
}
