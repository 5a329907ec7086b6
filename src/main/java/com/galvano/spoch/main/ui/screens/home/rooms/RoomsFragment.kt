/*
 * Hosts the Compose rooms list inside a Hilt-injected fragment. onCreateView renders RoomsScreen
 * from the fragment-scoped RoomsViewModel, and onViewCreated then fills that model from the
 * HomeArguments bundle. The fragment must be created with arguments, or onViewCreated throws.
 */
package com.galvano.spoch.main.ui.screens.home.rooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.galvano.spoch.main.ui.screens.home.HomeArguments
import com.galvano.spoch.main.ui.screens.home.rooms.components.RoomsScreen
import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsViewModel
import com.galvano.spoch.screens.fragment.home.HomeRoomClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomsFragment : Hilt_RoomsFragment() {

    lateinit var homeRoomClickListener: HomeRoomClickListener

    val viewModel: RoomsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Pull-to-refresh reloads the first page; a chosen room goes to the host's
                // listener (lateinit: the host sets it before the screen shows).
                RoomsScreen(
                    model = viewModel,
                    onRefresh = { viewModel.loadRooms() },
                    onRoomSelected = { room -> homeRoomClickListener.onRoomClicked(room) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            viewModel.apply {
                val args = HomeArguments.fromBundle(bundle)
                // A teamId already held by the view model wins, and the argument only fills it
                // while null; viewModels() keeps the model across configuration changes, so a
                // recreated fragment keeps its earlier team.
                teamId = teamId ?: args.teamId

                // App settings are fetched only while no sort order is known, so later view
                // creations with a sortOrder already set skip the call.
                if (uiState.value.sortOrder == null)
                    getUserAppSettings()
            }
        } ?: throw IllegalArgumentException("HomeArguments cannot be null")
    }

    companion object
}
