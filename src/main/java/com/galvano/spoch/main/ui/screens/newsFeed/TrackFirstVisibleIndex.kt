/*
 * Streams a list position read from the list state into a ScrollingStateCollector, which updates
 * the scrolling flag and its timer job and notifies the view model.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun trackFirstVisibleIndex(
    listState: LazyListState,
    fragment: NewsFeedFragment,
    scope: CoroutineScope,
    isScrolling: MutableState<Boolean>,
    loadingJob: MutableState<Job?>
) {
    // Collect never returns on its own; it runs until the calling coroutine is cancelled.
    snapshotFlow(NewsFeedListPositionProvider(listState, 0)).distinctUntilChanged().collect(ScrollingStateCollector(fragment, scope, isScrolling, loadingJob))
}
