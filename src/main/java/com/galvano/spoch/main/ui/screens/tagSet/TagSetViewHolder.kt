/*
 * Binds one tag row and holds what TagSetSwipeTouchListener needs: the adapter references, the
 * swipe width and the slideTo animation. setOnTouch must run for drags and taps to work.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.view.GestureDetector
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.databinding.AdapterTagItemLayoutBinding

class TagSetViewHolder(val binding: AdapterTagItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    var listAdapter:TagSetListAdapter?=null
    var swipeAdapter:TagSetListAdapter?=null

    /**
     * Stays 0 until assigned. With 0, the listener clamps every drag to x 0, so the row never
     * opens.
     */
    var swipeWidth = 0

    /**
     * Drags and taps on the row go through TagSetSwipeTouchListener with the adapter's shared
     * detector.
     */
    fun setOnTouch(gestureDetector: GestureDetector) {
        binding.trailingContainer.setOnTouchListener(TagSetSwipeTouchListener(gestureDetector, this))
    }

    /**
     * Animates translationX over 200ms with ease-in-out. -swipeWidth opens the row fully and 0
     * closes it.
     */
    fun slideTo(x: Float) {
        binding.trailingContainer.animate()
            ?.translationX(x)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setDuration(200)
            ?.start()
    }

    companion object
}
