package com.galvano.spoch.utils.recyclerviews

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Add a button "Return to Top" with two methods:
// 1. When user isn't at top of list, button appears
// 2. When user taps button, returns user to top of list and removes button

class ReturnToTopUtility(
    val returnToTopButton: View,
    @JvmField val recyclerView: RecyclerView,
    private val callback: ReturnToTopUtilityCallback?
) {

    /**
     * Set by a button tap and cleared once onReturnToTop fires, so each tap notifies at most once.
     */
    @JvmField var callbackPending = false

    /**
     * Uses the main looper so the delayed hide runs on the UI thread that owns the button.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideButtonRunnable = Runnable {
        returnToTopButton.visibility = View.GONE
    }
    /**
     * After scrolling stops with a1() above 0, the button stays as it is this long before hiding.
     */
    private val delayMillis: Long = 2000 // Set the desired delay in milliseconds

    // Scroll listener for the RecyclerView
    @JvmField val mOnScrollListener = object : RecyclerView.OnScrollListener() {

        // Runs when this utility is constructed. A null layout manager, or one that is not a
        // LinearLayoutManager, throws ClassCastException here, so set it first.
        private val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Scroll state is idle
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // Check if the first item is anywhere but the top
                if (firstVisibleItem > 0) {
                    // Remove any previous callbacks to avoid multiple triggers
                    handler.removeCallbacks(hideButtonRunnable)
                    // Schedule the hiding of the button after the delay, starting from the end of the scroll
                    handler.postDelayed(hideButtonRunnable, delayMillis)
                } else {
                    // If at the top, hide the button immediately
                    returnToTopButton.visibility = View.GONE
                }
            } else {
                // User is not idle (which means they're likely scrolling)

                // Remove any pending hide callbacks as the user has scrolled
                handler.removeCallbacks(hideButtonRunnable)
            }
        }

        // A dy of zero changes nothing. Scrolling down always hides the button at once.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val isScrollingUp = dy < 0 // Check if scrolling up
            val isScrollingDown = dy > 0 // Check if scrolling down

            if (isScrollingUp) {
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    handler.removeCallbacks(hideButtonRunnable)
                    // Show the button if the first visible item is not the first item
                    returnToTopButton.visibility = View.VISIBLE
                } else {
                    handler.removeCallbacks(hideButtonRunnable)
                    // If at the top, hide the button immediately
                    returnToTopButton.visibility = View.GONE

                    // Fires only on an upward scroll that reaches a1() == 0 after a tap. Until one
                    // comes, the flag stays set.
                    if (callbackPending) {
                        callback?.onReturnToTop()
                        callbackPending = false
                    }
                }
            } else if (isScrollingDown) {
                handler.removeCallbacks(hideButtonRunnable)
                returnToTopButton.visibility = View.GONE
            }
        }
    }

    init {
        // Click Listener for the button
        returnToTopButton.setOnClickListener {
            // Scroll to the top of the RecyclerView
            recyclerView.post {
                // Posted, so the scroll starts on a later main-thread pass rather than inside the
                // click handler.
                recyclerView.smoothScrollToPosition(0)
                returnToTopButton.visibility = View.GONE

                callbackPending = true
            }
        }

        // Set a scroll listener to the RecyclerView
        recyclerView.addOnScrollListener(mOnScrollListener)
    }
}
