package com.galvano.spoch.main.ui.screens.home.latestThreads

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.components.EmptyHomeView
import com.galvano.spoch.main.utils.coilPreLoader.ThreadImagePreloader
import com.galvano.spoch.main.utils.coilPreLoader.ThreadLazyListImagePreloaderProvider

@Composable
fun LatestThreadsContent(
    fragment: LatestThreadsFragment,
) {
    val myViewModel = fragment.viewModel
    val uiState by myViewModel.uiState.collectAsState()

    val config = LocalConfiguration.current

    // The empty view appears only when nothing is loading. During a fetch with no threads, the
    // grid shows with its loading row.
    if (!uiState.isFetchingMoreItems && uiState.threadsList.isEmpty()) {
        EmptyHomeView(
            R.string.text_tap_create_thread,
            R.drawable.image_placeholder_no_content,
        )
    } else {
        // The state lives on the view model and is reused once set, so scroll position lasts as
        // long as the view model holds it.
        if (myViewModel.gridState == null) {
            myViewModel.gridState = rememberLazyGridState()
        }
        myViewModel.gridState?.let { contentState ->
            LaunchedEffect(contentState) {
                onGridStateEffect(
                    gridState = contentState,
                    fragment = fragment,
                    uiState = uiState
                )
            }

            // Runs again on every configuration change, such as rotation.
            LaunchedEffect(config) {
                onConfigurationEffect(
                    configuration = config,
                    fragment = fragment
                )
            }

            ThreadImagePreloader(
                contentState,
                ThreadLazyListImagePreloaderProvider(
                    uiState.threadsList
                ),
                0
            )

            LatestThreadBody(
                uiState = uiState,
                gridState = contentState,
                clickListener = fragment.threadClickHandler,
                deviceInfo = fragment.deviceInfo,
                videoPreviewClickListener = fragment.videoPreviewItemClickHandler
            )
        }
    }
}
