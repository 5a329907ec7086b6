/*
 * Animation listener that, when the search box finishes sliding out to the left, hides the box and
 * dismisses the keyboard from its input.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.view.View
import android.view.animation.Animation

class CollapseSearchBoxToTheLeftAnimationListener (private val fragment: TagSetDetailsFragment): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) { }

    override fun onAnimationStart(animation: Animation) { }

    /**
     * Hiding waits until the end so the slide stays visible while it runs.
     */
    override fun onAnimationEnd(animation: Animation) {
        fragment.binding!!.apply {
            searchLayout.root.visibility = View.INVISIBLE
            fragment.hideKeyboard(searchLayout.searchInputLayout)
        }
    }
}
