/*
 * Builds an index-based lazy-list item lambda that renders items[index] as a news card. The item
 * matching the scroll anchor is badged, and a divider closes the feed once no more pages remain.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel

/**
 * The index must lie within items, and uiState.newsFeed must be non-null or the !! throws. With
 * five feed items and hasMorePages false, only index 4 gets the divider. That test measures
 * against newsFeed.newsItems, not items.
 */
fun NewsListItemsContent(
    items: List<NewsItem>,
    uiState: NewsFeedUiState,
    viewModel: NewsFeedViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    NewsFeedCard(
        item = item,
        showBadge = uiState.scrollAnchorId == items[index].id,
        showDivider = !uiState.newsFeed!!.hasMorePages && index == uiState.newsFeed.newsItems.lastIndex,
        onClick = remember(viewModel) { NewsFeedQueryHandler(viewModel, 0) }
    )
}
