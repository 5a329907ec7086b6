/*
 * Wraps a fragment as a function that hands back that same fragment as its ViewModelStoreOwner
 * each time it is invoked.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.fragment.app.Fragment

class FragmentViewModelOwner(
    private val fragment: Fragment
) : () -> androidx.lifecycle.ViewModelStoreOwner {

    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = fragment
}
