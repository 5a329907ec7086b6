package com.galvano.spoch.utils

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Full screen for the player screens and the dialogs shown over them: the system bars are hidden
 * and come back for a moment with a swipe from the edge.
 */
object FullScreenUtil {
    @JvmStatic
    fun hideSystemBars(window: Window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    @JvmStatic
    fun showSystemBars(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * The content is laid out behind the bars, then the bars are hidden; exitFullScreen undoes both.
     */
    @JvmStatic
    fun enterFullScreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        hideSystemBars(window)
    }

    @JvmStatic
    fun exitFullScreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        showSystemBars(window)
    }

    /**
     * For a dialog's window, so that showing the dialog over a full-screen player keeps the bars
     * hidden. A dialog without a window is left alone.
     */
    @JvmStatic
    fun enableFullScreen(window: Window?) {
        if (window == null) return
        hideSystemBars(window)
    }
}
