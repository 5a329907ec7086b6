/*
 * Callback with one method for reacting to a swipe-to-refresh.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

public interface SwipeRefreshCallback {
    void onSwipeRefresh();
}
