/*
 * Shows a Compose grid of the latest threads inside a fragment and links it to a view model that
 * Hilt provides. The two click wrappers set the tapped thread's id as the view model's
 * currentRoomId, then pass the click on to latestClickListener or homeFragment. Those two objects
 * and deviceInfo are set from outside; while one is null, its clicks still update currentRoomId
 * but go no further. onCreate sets up a refresh on each resume, onCreateView builds the Compose
 * content with the two collector functions, and onViewCreated starts the view model from the
 * fragment arguments.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.ui.screens.home.HomeArguments
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.threads.previewitems.Item
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LatestThreadsFragment : Hilt_LatestThreadsFragment() {
    companion object {}

    val viewModel: LatestThreadsViewModel by viewModels()

    var latestClickListener: HomeLatestClickListener? = null
    var homeFragment: HomeFragment? = null
    @JvmField
    var deviceInfo: DeviceInfo? = null

    /**
     * Sets currentRoomId before forwarding, so the view model already holds the tapped id when the
     * outer listener reacts.
     */
    private val mHomeLatestClickListener = object : HomeLatestClickListener {
        override fun onLatestThreadClicked(thread: Thread) {
            viewModel.currentRoomId = thread.id
            latestClickListener?.onLatestThreadClicked(thread)
        }

        override fun onPlaylistThreadClicked(thread: Thread) {
            viewModel.currentRoomId = thread.id
            latestClickListener?.onPlaylistThreadClicked(thread)
        }
    }

    /**
     * threadId is nullable and is stored unchanged, so a null id clears currentRoomId.
     */
    private val mOnVideoPreviewItemClickedListener = object : OnVideoPreviewItemClickedListener {
        override fun onVideoPreviewItemClicked(
            threadId: String?, teamName: String?, contentType: ThreadContentType?, previewItem: Item?,
        ) {
            viewModel.currentRoomId = threadId
            homeFragment?.onVideoPreviewItemClicked(threadId, teamName, contentType, previewItem)
        }
    }

    /**
     * Only delegates to the view model, which handles removing the room.
     */
    fun handleRoomDeleted(roomId: String) {
        viewModel.onRoomDeleted(roomId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle restarts its block each time the fragment reaches RESUMED and cancels
        // it when the fragment drops below that state, so updateLastSelectedThread runs again on
        // every return to this screen.
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.updateLastSelectedThread()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            // deviceInfo is read when the content is composed, so it should be set before the view
            // is created.
            LatestThreadsContent(
                threadClickHandler = mHomeLatestClickListener,
                viewModel = viewModel,
                collectGridIndex = ::collectGridIndex,
                latestVideoItemClicked = mOnVideoPreviewItemClickedListener,
                deviceInfo = deviceInfo,
                collectOrientation = ::collectOrientation,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, start is never called and the view model keeps its initial state.
        arguments?.let { args ->
            viewModel.start(HomeArguments.fromBundle(args))
        }
    }

    // Requests the next page once the grid reaches the last loaded thread.
    private suspend fun collectGridIndex(gridState: LazyGridState, uiState: State<LatestThreadUiState>) {
        // Runs once per distinct last-visible index. It fires only when the last loaded thread is
        // the last visible item: with 20 threads, lastIndex is 19. An empty list has no visible
        // item, which never matches, so an empty list never triggers paging here. The hasMorePages
        // and isFetchingMoreItems checks stop a repeat request while a page is loading or none
        // remain.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.distinctUntilChanged().collect { index ->
            if (index == uiState.value.threadsList.lastIndex && uiState.value.hasMorePages && !uiState.value.isFetchingMoreItems) {
                // The checks above make sure only one page request is in flight at a time.
                viewModel.fetchMoreLatestVideo()
            }
        }
    }

    /**
     * snapshotFlow emits the current orientation when collection starts and skips values equal to
     * the last one, so updateOrientation gets each distinct orientation once.
     */
    private suspend fun collectOrientation(configuration: Configuration) {
        snapshotFlow { configuration.orientation }.collect { orientation ->
            viewModel.updateOrientation(orientation)
        }
    }
}
