/*
 * Collects the view model's UI state and shows an empty placeholder when there are no threads and
 * no fetch is running; otherwise it shows the thread grid. The grid's scroll state is created once
 * and kept on the view model, then handed to the paging collector, the image preloader and the
 * body. The paging collector and the orientation collector run as effects, so each restarts only
 * when its key changes.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads

import android.content.res.Configuration
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalConfiguration
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.main.ui.screens.home.components.EmptyHomeView
import com.galvano.spoch.main.utils.coilPreLoader.ThreadImagePreloader
import com.galvano.spoch.main.utils.coilPreLoader.ThreadLazyListImagePreloaderProvider
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener

/**
 * The latest-threads tab. The fragment passes its click handlers and the two collectors it runs
 * for paging (grid index) and orientation.
 */
@Composable
fun LatestThreadsContent(
    threadClickHandler: HomeLatestClickListener,
    viewModel: LatestThreadsViewModel,
    collectGridIndex: suspend (LazyGridState, State<LatestThreadUiState>) -> Unit,
    latestVideoItemClicked: OnVideoPreviewItemClickedListener,
    deviceInfo: DeviceInfo?,
    collectOrientation: suspend (Configuration) -> Unit,
) {
    // The State holder itself goes to the paging collector, so that collector can read later
    // values, while uiState is this composition's snapshot.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState = uiStateHolder.value

    val config = LocalConfiguration.current

    // An empty list during a fetch still takes the grid branch, so the full-width loader is shown
    // instead of the placeholder.
    if (!uiState.isFetchingMoreItems && uiState.threadsList.isEmpty()) {
        EmptyHomeView(
            R.string.text_tap_create_thread,
            R.drawable.image_placeholder_no_content,
        )
    } else {
        // Storing the state on the view model keeps the scroll position after this composable
        // leaves and re-enters, for as long as the view model lives.
        if (viewModel.gridState == null) {
            viewModel.gridState = rememberLazyGridState()
        }
        viewModel.gridState?.let { contentState ->
            LaunchedEffect(contentState) {
                collectGridIndex(contentState, uiStateHolder)
            }

            // A new Configuration, for example after a rotation, cancels the previous collector
            // and starts one with the new value.
            LaunchedEffect(config) {
                collectOrientation(config)
            }

            // The preloader is rebuilt with the current list on each recomposition and is given
            // the grid state.
            ThreadImagePreloader(
                contentState,
                ThreadLazyListImagePreloaderProvider(
                    uiState.threadsList
                )
            )

            LatestThreadBody(
                uiState = uiState,
                gridState = contentState,
                clickListener = threadClickHandler,
                deviceInfo = deviceInfo,
                videoPreviewClickListener = latestVideoItemClicked
            )
        }
    }
}
