/*
 * Builds the item lambda for a lazy list that shows the upcoming news item as a card and emits
 * nothing when there is none. The card is badged when its id matches the scroll anchor.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel

/**
 * The click handler is remembered per view model, so recompositions reuse it. It is built with 1
 * here, while list rows use 0.
 */
fun FeaturedNewsContent(
    uiState: NewsFeedUiState,
    viewModel: NewsFeedViewModel
): @Composable LazyItemScope.() -> Unit = {
    val handler = remember(viewModel) { NewsFeedQueryHandler(viewModel, 1) }
    uiState.upcomingItem?.let { item ->
        NewsFeedCard(
            item = item,
            showBadge = uiState.scrollAnchorId == item.id,
            onClick = handler
        )
    }
}
