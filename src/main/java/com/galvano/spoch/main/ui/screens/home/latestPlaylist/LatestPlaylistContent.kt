/*
 * Chooses between the empty view and the image-preloading grid, based on the view model's UI
 * state.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.ui.screens.home.components.EmptyHomeView
import com.galvano.spoch.main.utils.coilPreLoader.ThreadImagePreloader
import com.galvano.spoch.main.utils.coilPreLoader.ThreadLazyListImagePreloaderProvider
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener

/**
 * The playlist tab: the empty view once loading has stopped with nothing listed, otherwise the
 * grid. The fragment owns the grid state and the load-more / orientation effects.
 */
@Composable
internal fun LatestPlaylistContent(
    deviceInfo: DeviceInfo,
    homeLatestClickListener: HomeLatestClickListener,
    viewModel: LatestPlaylistViewModel,
    gridState: LazyGridState,
) {
    // Reading .value below subscribes this composable, so each new state emission recomposes it.
    val screenState = viewModel.uiState.collectAsState()

    // An empty list alone is not enough: while more items are being fetched, an empty list still
    // shows the grid, so the empty view appears only once fetching has stopped.
    if (
        !screenState.value.isFetchingMoreItems &&
        screenState.value.threadsList.isEmpty()
    ) {
        EmptyHomeView(
            R.string.no_new_posts,
            R.raw.birthday_cake
        )
        return
    }

    // Placed after the early return, so image preloading runs only when there are threads to show;
    // it watches the same grid state that the body scrolls.
    ThreadImagePreloader(
        gridState,
        ThreadLazyListImagePreloaderProvider(screenState.value.threadsList)
    )

    LatestPlaylistBody(
        uiState = screenState.value,
        gridState = gridState,
        clickListener = homeLatestClickListener,
        deviceInfo = deviceInfo
    )
}
