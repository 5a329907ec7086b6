package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalConfiguration
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.components.EmptyHomeView
import com.galvano.spoch.main.utils.coilPreLoader.ThreadImagePreloader
import com.galvano.spoch.main.utils.coilPreLoader.ThreadLazyListImagePreloaderProvider

internal class LatestPlaylistContent(
    private val fragment: LatestPlaylistFragment
) {
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        val screenState = viewModel.uiState.collectAsState()
        val configuration = LocalConfiguration.current

        // An empty list shows the grid while more items are loading; the empty view appears only
        // once loading has stopped.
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

        // The grid state is kept on the view model, so later compositions reuse the same instance.
        if (viewModel.gridState == null) {
            viewModel.gridState = rememberLazyGridState()
        }
        // Reads the mutable property into a non-null local; it is never null here.
        val gridState = viewModel.gridState ?: return

        // Restarts only if a different grid state instance is used.
        LaunchedEffect(gridState) {
            with(fragment) { gridState.GridStateEffect(screenState) }
        }

        // Restarts on every configuration change, e.g. rotation.
        LaunchedEffect(configuration) { fragment.ConfigurationEffect(configuration) }

        com.galvano.spoch.main.utils.coilPreLoader.ThreadImagePreloader(
            ThreadLazyListImagePreloaderProvider(screenState.value.threadsList),
            0
        )

        LatestPlaylistBody(
            uiState = screenState.value,
            gridState = gridState,
            clickListener = fragment.homeLatestClickListener,
            deviceInfo = fragment.deviceInfo
        )
    }
}
