/*
 * When the animation ends, this hides the given view and the keyboard. It then reapplies the
 * fragment's tab adapter for tabIndex, except when tabIndex is -1 or that tab is already showing
 * after setup. Last, it stores tabIndex as the fragment's last opened tab.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.view.View
import android.view.animation.Animation

class CollapseSearchBoxAnimationListener(
    private val view: View,
    private val fragment: TagSetTagSelectionDialogFragment,
    private val tabIndex: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.INVISIBLE
        fragment.hideKeyboard(fragment.requireView())

        if (tabIndex != -1 && (fragment.initialState || fragment.lastOpenedTab != tabIndex)) {
            fragment.getTagSelectTabsAndListHolderView().applyTabAdapter(tabIndex)
        }

        fragment.lastOpenedTab = tabIndex
    }
}
