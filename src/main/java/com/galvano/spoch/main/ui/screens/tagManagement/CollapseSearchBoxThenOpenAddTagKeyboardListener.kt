package com.galvano.spoch.main.ui.screens.tagManagement

import android.view.View
import android.view.animation.Animation

/**
 * Ends a search when the new-tag field is focused: once the search box has slid away it is hidden
 * and the keyboard opens for the tag name.
 */
class CollapseSearchBoxThenOpenAddTagKeyboardListener(
    private val fragment: TagManagementDialogFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        fragment.binding.tagMergeContainer.visibility = View.INVISIBLE
        fragment.showKeyboard(fragment.binding.tagNameInput.editText)
    }
}
