/*
 * Stores each new visible index on the view model, logs shown items, and requests more news once
 * the index reaches the last loaded item.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class VisibleIndexCollector(
    private val fragment: NewsFeedFragment,
    private val uiState: State<NewsFeedUiState>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.getViewModel().lastVisibleIndex = value

        fragment.getViewModel().logNewsItemsShown()

        // Load more items once the last item becomes visible
        val state = uiState.value
        state.newsFeed?.let { paged ->
            val allItems = paged.newsItems
            // With a search active the index is shifted down by one, so for ten items, index 10
            // triggers loading.
            val effectiveIndex =
                if (state.isSearched) value - 1 else value

            if (effectiveIndex == allItems.lastIndex) {
                // State is reread so that the paging and fetch-in-progress checks see current
                // values and duplicate fetches are blocked.
                val latest = uiState.value.newsFeed
                if (latest != null &&
                    latest.hasMorePages &&
                    !uiState.value.isFetchingMoreItems
                ) {
                    val model = fragment.getViewModel()
                    // Launched in the view model scope so that the fetch outlives this collector.
                    model.viewModelScope.launch { model.fetchMoreNews() }
                }
            }
        }
    }
}
