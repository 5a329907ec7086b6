package com.galvano.spoch.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class FullScreenUtilNew(window: Window) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
    OnApplyWindowInsetsListener {
    /**
     * Set only by animations that include the IME, so other animations never change it.
     */
    var imeAnimating = false
    var rootView: View? = null
    /**
     * Both are captured in onApplyWindowInsets and passed to ViewCompat.dispatchApplyWindowInsets
     * once a tracked IME animation reaches onEnd().
     */
    var lastInsets: WindowInsetsCompat? = null

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            imeAnimating = true
        }
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Nothing is passed on unless onApplyWindowInsets has already run and supplied both a view
        // and insets.
        if (imeAnimating && (animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            imeAnimating = false
            lastInsets?.let { insets ->
                rootView?.let { view ->
                    ViewCompat.dispatchApplyWindowInsets(
                        view, insets)
                }
            }
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        // Insets pass through unchanged during the animation.
        return insets
    }

    init {
        // The outer check admits Q and below and the inner one below R, so the flags apply only up
        // to Q.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.decorView.setSystemUiVisibility(
                    // Keep the layout insets stable
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                            // Layout the app behind the navigation bar
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                            // Layout the app behind the status bar and hide it
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN

                            // Allow user to re-show the hidden System Bars temporarily.
                            // (by swiping from the edge of the screen)
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only stores the insets and returns them unconsumed, so the views beneath still receive
        // them.
        rootView = view
        lastInsets = insets

        return insets
    }
}
