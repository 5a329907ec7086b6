/*
 * Moves a view along with the on-screen keyboard while the keyboard animates, then puts it back
 * once the animation ends.
 */
package com.galvano.spoch.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsWithKeyboardAnimationCallback(val view: View): WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
    /**
     * Clears the offset so the view returns to its laid-out position.
     */
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Insets to exclude from the keyboard offset
        val sysInsets = insets.getInsets(519)

        // Each side is the keyboard inset minus the excluded inset, floored at zero: a keyboard
        // bottom of 800 with 120 excluded gives 680, so translationY becomes -680 and the view
        // rises.
        val inset = Insets.max(
            Insets.of(
                imeInsets.left - sysInsets.left,
                imeInsets.top - sysInsets.top,
                imeInsets.right - sysInsets.right,
                imeInsets.bottom - sysInsets.bottom),
            Insets.NONE)


        view.translationX = (inset.left - inset.right).toFloat()
        view.translationY = (inset.top - inset.bottom).toFloat()

        return insets
    }
}
