/*
 * Animation listener that makes the given view visible as its animation starts and moves input
 * focus into the layout's text field once it ends, so the field can be typed in right after
 * appearing.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo

import android.view.View
import android.view.animation.Animation
import com.google.android.material.textfield.TextInputLayout

class TagSearchAnimationListener(
    private val view: View,
    private val _layout: TextInputLayout
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.setVisibility(View.VISIBLE)
    }

    override fun onAnimationEnd(animation: Animation) {
        _layout.editText!!.requestFocus()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
