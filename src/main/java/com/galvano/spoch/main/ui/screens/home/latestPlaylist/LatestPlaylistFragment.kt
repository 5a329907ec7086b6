/*
 * Shows a team's latest playlist threads in a Compose grid inside a fragment, backed by
 * LatestPlaylistViewModel. The team id comes from the arguments bundle. onViewCreated copies it
 * into the view model before loading the first page, and afterwards the host sends updates and
 * deletions through the forwarding methods. The composable content collects uiState and starts two
 * effects, one for paging on scroll and one for orientation. Playlist clicks leave through
 * playlistClickedEvent.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.fragment.app.viewModels
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.ui.screens.home.HomeArguments
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.screens.fragment.home.HomePlaylistClickedEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LatestPlaylistFragment : Hilt_LatestPlaylistFragment() {

    @Inject
    lateinit var deviceInfo: DeviceInfo

    /**
     * Set by the host; while it is null, playlist clicks are dropped by the safe call.
     */
    var playlistClickedEvent: HomePlaylistClickedEvent? = null

    /**
     * Held in a property, so every recomposition passes the same listener instance to the content.
     */
    private val homeLatestClickListener = object : HomeLatestClickListener {

        override fun onLatestThreadClicked(thread: Thread) {
        }

        override fun onPlaylistThreadClicked(thread: Thread) {
            playlistClickedEvent?.onPlaylistThreadClicked(thread)
        }
    }

    val viewModel: LatestPlaylistViewModel by viewModels()

    /**
     * Hosts create it through newInstance; the public no-argument constructor is what the
     * fragment manager uses to recreate it.
     */
    companion object {
        @JvmStatic
        fun newInstance() = LatestPlaylistFragment()

    }

    fun updatePlaylistThread(thread: Thread) {
        viewModel.updatePlaylistThread(thread)
    }

    fun onRoomDeleted(roomId: String) {
        viewModel.onRoomDeleted(roomId)
    }

    fun onThreadDeleted(thread: Thread) {
        viewModel.onThreadDeleted(thread)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the fragment and outlives this view, so a recreated
        // ComposeView shows the threads already loaded.
        return ComposeView(requireContext()).apply {
            setContent {
                val gridState = rememberLazyGridState()
                val uiState = viewModel.uiState.collectAsState()
                val configuration = LocalConfiguration.current
                // Keyed on the remembered grid state, so the load-more watcher starts once per
                // composition rather than on every state change.
                LaunchedEffect(gridState) {
                    observeLoadMore(gridState, viewModel, uiState)
                }
                LaunchedEffect(configuration) {
                    observeOrientation(configuration, viewModel)
                }
                LatestPlaylistContent(
                    deviceInfo = deviceInfo,
                    homeLatestClickListener = homeLatestClickListener,
                    viewModel = viewModel,
                    gridState = gridState
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { arg ->
            val homeArguments = HomeArguments.fromBundle(arg)
            // A team id the view model already holds is kept, so recreating the view does not
            // replace it.
            if (viewModel.teamId == null) {
                viewModel.teamId = homeArguments.teamId
            }
            // Only load the first page when nothing has been loaded yet
            if (viewModel.uiState.value.threadsList.isEmpty()) {
                viewModel.getLatestPlayList()
            }
        }
    }
}
