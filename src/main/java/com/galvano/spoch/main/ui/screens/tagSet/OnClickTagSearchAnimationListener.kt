/*
 * Animation listener for the search box sliding in. It shows the box when the animation starts,
 * and when it ends it focuses the box's text field and asks for the soft keyboard.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager

class OnClickTagSearchAnimationListener(private val fragment: TagSetDetailsFragment) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) { }

    /**
     * Made visible at the start because the box is invisible after a collapse and would otherwise
     * slide in unseen.
     */
    override fun onAnimationStart(animation: Animation) {
        fragment.binding!!.apply {
            searchLayout.root.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.binding!!.apply {
            searchLayout.searchInputLayout.editText!!.requestFocus()
            fragment.binding!!.apply {
                val comingEditTextFocus = fragment.binding!!.searchLayout.searchInputLayout.editText!!
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    comingEditTextFocus,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }
}
