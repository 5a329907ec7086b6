/*
 * Jumps the list to its first item, without animation, when the UI state requests a scroll reset.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun scrollToTopIfReset(
    listState: LazyListState,
    uiState: State<NewsFeedUiState>
) {
    if (uiState.value.resetScrollPosition) {
        listState.scrollToItem(0)
    }
}
