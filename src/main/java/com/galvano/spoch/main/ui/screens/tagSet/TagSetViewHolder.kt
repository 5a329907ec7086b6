package com.galvano.spoch.main.ui.screens.tagSet

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.databinding.AdapterTagItemLayoutBinding

/**
 * Row holder whose trailingContainer is dragged horizontally by TagSetSwipeTouchListener.
 */
class TagSetViewHolder(val binding: AdapterTagItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    var listAdapter:TagSetListAdapter?=null
    var swipeAdapter:TagSetListAdapter?=null

    /**
     * Largest leftward offset in pixels. While it is 0, the container cannot move.
     */
    var swipeWidth = 0

    fun slideTo(x: Float) {
        binding.trailingContainer.animate()
            ?.translationX(x)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setDuration(200)
            ?.start()
    }

    companion object
}
