/*
 * Starts a transaction on the parent fragment manager with slide animations set; the caller adds
 * operations and commits it.
 */
package com.galvano.spoch.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.galvano.spoch.R

fun Fragment.setSlideAnimations(): FragmentTransaction {
    return parentFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
}
