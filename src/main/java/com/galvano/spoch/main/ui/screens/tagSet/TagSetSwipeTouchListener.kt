/*
 * Drags a row's trailing container sideways between 0 and -swipeWidth, then snaps it fully open or
 * closed when the finger lifts. Each event goes to the gesture detector first; if the detector
 * reports it handled, the touch counts as a tap on the row. The adapter's emptyView records the
 * open row, so a new ACTION_DOWN closes any other open row before the drag starts.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class TagSetSwipeTouchListener(
    private val gestureDetector: GestureDetector,
    private val holder: TagSetViewHolder
) : View.OnTouchListener {
    /**
     * Set on each ACTION_MOVE from the sign of the drag. The release branch reads its last value,
     * which is left over from an earlier gesture if this one had no move.
     */
    private var swipingLeft = false

    private var startTranslationX = 0F
    private var downRawX = 0F
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val gestureHandled = gestureDetector.onTouchEvent(event)
        if (gestureHandled){
            holder.swipeAdapter?.onTagViewClick(holder)
            holder.binding.trailingContainer.x = 0F
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                holder.listAdapter?.emptyView?.apply {
                    if (this != holder.binding.trailingContainer) {
                        this.animate()
                            ?.translationX(0F)
                            ?.setDuration(50)
                            ?.start()
                    }
                }
                startTranslationX = view.x
                downRawX = event.rawX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - downRawX
                // This is integer division. With swipeWidth 240, once the drag passes 30px the
                // parent stops intercepting, so it cannot take the gesture over for scrolling.
                if(abs(deltaX) > holder.swipeWidth / 8) {
                    holder.binding.trailingContainer.parent?.requestDisallowInterceptTouchEvent(true)
                }
                val newTranslateX = startTranslationX + deltaX
                swipingLeft = newTranslateX < startTranslationX
                // Keeps x within [-swipeWidth, 0]. With swipeWidth 240, a 100px left drag from 0
                // gives -100, a 300px drag gives -240, and any right drag from closed gives 0.
                if (newTranslateX >= -holder.swipeWidth && newTranslateX < 0) {
                    holder.binding.trailingContainer.x = newTranslateX
                } else if (newTranslateX >= 0) {
                    holder.binding.trailingContainer.x = 0F
                } else holder.binding.trailingContainer.x = -holder.swipeWidth.toFloat()
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val deltaX = event.rawX - downRawX
                if (swipingLeft) {
                    // Opens only past a third of the width, more than 80px for swipeWidth 240. The
                    // row is then recorded as the open one.
                    if (abs(deltaX) > holder.swipeWidth / 3) {
                        holder.listAdapter?.emptyView = holder.binding.trailingContainer
                        holder.slideTo(-holder.swipeWidth.toFloat())
                    } else {
                        holder.slideTo(0F)
                    }
                } else {
                    // A right drag of more than a tenth of the width (24px for 240) closes the
                    // row. A smaller one keeps the row recorded and returns a partly open row to
                    // fully open.
                    if (abs(deltaX) > holder.swipeWidth / 10) {
                        holder.slideTo(0f)
                    } else {
                        holder.listAdapter?.emptyView = holder.binding.trailingContainer
                        //return to its position
                        if (holder.binding.trailingContainer.x < 0F)
                            holder.slideTo(-holder.swipeWidth.toFloat())
                    }
                }
                return true
            }
        }
        return true
    }
}
