package com.galvano.spoch.utils

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Animations shared by the tag and tag set screens.
 */
object AnimationUtils {
    /**
     * Slides a view horizontally by fractions of its own width: 0 is its place, -1 one width to
     * the left. The view stays where the animation ends.
     */
    @JvmStatic
    fun createTranslateAnimation(originalPos: Float, toPos: Float, duration: Long): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, originalPos,
            Animation.RELATIVE_TO_SELF, toPos,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = duration
        animation.fillAfter = true
        return animation
    }
}
