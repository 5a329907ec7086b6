package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ScrollingStateCollector(
    private val fragment: NewsFeedFragment,
    private val scope: CoroutineScope,
    private val isScrolling: MutableState<Boolean>,
    private val loadingJob: MutableState<Job?>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Scrolling means the index dropped below the stored one and is not 0. The stored index
        // must be read here before the next line overwrites it.
        isScrolling.value = (value < fragment.getViewModel().firstVisibleIndex && value != 0)

        fragment.getViewModel().firstVisibleIndex = value
        if (isScrolling.value) {
            // Cancel any previous timer if we scrolled up
            loadingJob.value?.cancel()
            // Start a new timer to hide loading after 3 seconds if nothing happens
            loadingJob.value = scope.launch { hideLoadingAfterDelay(isScrolling) }
        }

        // Runs on every emitted index change, whether or not scrolling was detected.
        fragment.getViewModel().logNewsItemsShown()
    }
}
