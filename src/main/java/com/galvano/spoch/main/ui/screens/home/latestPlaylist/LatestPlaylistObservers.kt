/*
 * Coroutines launched from the latest playlist composition that turn scroll position and screen
 * orientation into view model calls.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import android.content.res.Configuration
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import kotlinx.coroutines.flow.distinctUntilChanged

// Requests the next page once the last item of the list becomes visible
internal suspend fun observeLoadMore(
    gridState: LazyGridState,
    viewModel: LatestPlaylistViewModel,
    uiState: State<LatestThreadUiState>
) {
    // With 20 threads a page is requested when index 19 becomes last visible, and
    // distinctUntilChanged stops repeats while it stays so. An empty list has lastIndex -1 and
    // never matches.
    snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
        .distinctUntilChanged()
        .collect { lastVisibleItem ->
            if (
                lastVisibleItem == uiState.value.threadsList.lastIndex
                && uiState.value.hasMorePages
                && !uiState.value.isFetchingMoreItems
            ) {
                viewModel.onNeedLoadMorePlaylist()
            }
        }
}

internal suspend fun observeOrientation(
    configuration: Configuration,
    viewModel: LatestPlaylistViewModel
) {
    // Configuration is not snapshot state, so this reports the orientation at launch. Later
    // orientations arrive when the caller's LaunchedEffect restarts.
    snapshotFlow { configuration.orientation }
        .collect { orientation ->
            viewModel.updateOrientation(orientation)
        }
}
