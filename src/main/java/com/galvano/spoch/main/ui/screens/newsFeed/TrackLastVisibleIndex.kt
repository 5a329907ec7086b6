/*
 * Streams a list position from the list state into a VisibleIndexCollector, which records it and
 * may request the next page.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun trackLastVisibleIndex(
    listState: LazyListState,
    fragment: NewsFeedFragment,
    uiState: State<NewsFeedUiState>
) {
    // Repeated values are dropped, so each distinct index is handled once.
    snapshotFlow(NewsFeedListPositionProvider(listState, 1)).distinctUntilChanged().collect(VisibleIndexCollector(fragment, uiState))
}
