/*
 * Shows the horizontal row of tag chips, driven by the view model's feedListState, and renders
 * nothing while that state is null. The bottom spacing shrinks from 24dp to 16dp after a search.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel

@Composable
fun NewsTagFilterList(
    uiState: NewsFeedUiState,
    viewModel: NewsFeedViewModel
) {
    val listState = viewModel.feedListState
    // A null list state means no row and no placeholder.
    if (listState != null) {
        LazyRow(
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = if (uiState.isSearched) 16.dp else 24.dp
            ),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = remember(uiState, viewModel) {
                // Remembered on uiState and viewModel, so the item builder is rebuilt whenever
                // either key changes. Otherwise it is reused across recompositions.
                NewsTagItemsBuilder(
                    uiState,
                    viewModel
                )
            }
        )
    }
}
