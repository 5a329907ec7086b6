/*
 * Makes the view visible as soon as the animation starts, so it is on screen while it moves, and
 * puts focus in the layout's text field once the animation ends.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.view.View
import android.view.animation.Animation
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout

class TagSearchAnimationListener(
    private val view: View,
    private val layout: TextInputLayout
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.isVisible = true
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        layout.editText?.requestFocus()
    }
}
