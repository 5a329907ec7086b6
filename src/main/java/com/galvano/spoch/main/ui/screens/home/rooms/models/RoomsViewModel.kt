/*
 * Holds the rooms screen state in a single StateFlow and changes it in response to the results
 * that RoomsService flows emit. Each request maps Loading to isLoading true, Error to isLoading
 * false, and Success to new state. Settings are loaded first, and their success starts loadRooms.
 * loadMoreRooms then appends later pages, onRoomDeleted filters items locally, and updateSortedBy
 * saves a new sort order before reloading from the first page. teamId must be set before any rooms
 * request, otherwise those calls throw IllegalStateException.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.models

import android.app.Application
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.rooms.RoomsService
import com.galvano.spoch.main.domain.rooms.models.RoomsData
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.requests.UserInterfaceSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RoomsViewModel @Inject constructor(private val roomsService: RoomsService, application: Application) :
    AndroidViewModel(application) {

    /**
     * Only this class writes state. Every write goes through update, which applies a change to the
     * newest value, so concurrent collectors don't overwrite each other's fields.
     */
    private val uiStateFlow = MutableStateFlow(RoomsUiState())
    val uiState: StateFlow<RoomsUiState> = uiStateFlow.asStateFlow()

    /**
     * Set by the screen on first composition and reused afterwards, so the list keeps its scroll
     * position while the view model lives.
     */
    var listState: LazyListState? = null
    var nestedScrollConnection: NestedScrollConnection? = null

    /**
     * Read by loadRooms and loadMoreRooms, which throw IllegalStateException while it is null.
     */
    var teamId: String? = null

    fun getUserAppSettings() {
        viewModelScope.launch {
            // A Success whose data is not a UserAppSettings is ignored, so no rooms load is
            // started from it.
            roomsService.getAppSettings().collect { result ->
                when (result) {
                    is GalvanoResult.Error -> {
                        uiStateFlow.update {
                            it.copy(isLoading = false)
                        }
                    }
                    is GalvanoResult.Loading -> {
                        uiStateFlow.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is GalvanoResult.Success -> {
                        (result.data as? UserAppSettings)?.let { userAppSettings ->
                            viewModelScope.launch {
                                uiStateFlow.update {
                                    it.copy(userAppSettings = userAppSettings)
                                }
                            }
                            // Rooms are only requested after settings arrive, because loadRooms
                            // reads the sort order from the current state.
                            loadRooms()
                        }
                    }
                }
            }
        }
    }

    fun loadMoreRooms() {
        // Stops paging once the last page is known (hasMorePages false), and stops while any
        // request is in flight so one scroll can't send the same page twice. For example, with
        // isLoading true the call returns at once.
        if ((uiState.value.roomsData != null && !uiState.value.roomsData!!.hasMorePages) || uiState.value.isLoading) {
            return
        }

        val currentTeamId = teamId
        if (currentTeamId != null) {
            viewModelScope.launch {
                // Continues from the stored continuationToken and does not pass a pageSize or
                // sortBy.
                roomsService.getRooms(
                    GetRoomParams(
                        teamId = currentTeamId,
                        paged = true,
                        continuationToken = uiState.value.roomsData!!.continuationToken
                    )
                ).collect { result ->
                    when (result) {
                        is GalvanoResult.Error -> {
                            uiStateFlow.update {
                                it.copy(isLoading = false)
                            }
                        }
                        is GalvanoResult.Loading -> {
                            uiStateFlow.update {
                                it.copy(isLoading = true)
                            }
                        }
                        is GalvanoResult.Success -> {
                            // Appends the new page after the items already shown, and takes the
                            // paging fields from the newest page. For example, 40 shown items plus
                            // a 40-item page gives 80 items and the new page's token.
                            result.data?.let { roomsData ->
                                uiStateFlow.update {
                                    it.copy(
                                        roomsData = RoomsData(
                                            isPaged = roomsData.isPaged,
                                            continuationToken = roomsData.continuationToken,
                                            hasMorePages = roomsData.hasMorePages,
                                            roomItems = ((it.roomsData?.roomItems ?: emptyList()) + roomsData.roomItems)
                                        ),
                                        isLoading = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            throw IllegalStateException("Team ID should not be null here")
        }
    }

    fun loadRooms() {
        val currentTeamId = teamId
        if (currentTeamId != null) {
            // With no sort order in state, nothing is requested and isLoading is left as it is.
            val sortBy = uiState.value.sortOrder?.value
            if (sortBy != null) {
                viewModelScope.launch {
                    // Requests the first page, since no continuation token is passed, with 40
                    // items sorted by the stored order.
                    roomsService.getRooms(
                        GetRoomParams(
                            teamId = currentTeamId,
                            paged = true,
                            pageSize = 40,
                            sortBy = sortBy
                        )
                    ).collect { result ->
                        when (result) {
                            is GalvanoResult.Error -> {
                                uiStateFlow.update {
                                    it.copy(isLoading = false)
                                }
                            }
                            is GalvanoResult.Loading -> {
                                uiStateFlow.update {
                                    it.copy(isLoading = true)
                                }
                            }
                            is GalvanoResult.Success -> {
                                // Replaces roomsData as a whole, so any pages appended by
                                // loadMoreRooms are dropped and paging restarts from this page's
                                // token.
                                result.data?.let { roomsData ->
                                    uiStateFlow.update {
                                        it.copy(roomsData = roomsData, isLoading = false)
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
            return
        }
        throw IllegalStateException("Team ID should not be null here")
    }

    /**
     * Removes the room only from the local list, without a reload. The paging fields are kept, so
     * the next loadMoreRooms call continues from the same token.
     */
    fun onRoomDeleted(roomId: String) {
        viewModelScope.launch {
            uiStateFlow.update { currentUiState ->
                val currentRoomsData = currentUiState.roomsData
                if (currentRoomsData != null) {
                    currentUiState.copy(
                        roomsData = RoomsData(
                            isPaged = currentRoomsData.isPaged,
                            continuationToken = currentRoomsData.continuationToken,
                            hasMorePages = currentRoomsData.hasMorePages,
                            roomItems = currentRoomsData.roomItems.filter {
                                // Every item with a matching id is removed. An unknown id leaves
                                // the list unchanged.
                                it.id != roomId
                            }.toList()
                        )
                    )
                } else {
                    // With nothing loaded yet there is nothing to remove, so the state stays as it
                    // was.
                    currentUiState
                }
            }
        }
    }

    fun updateSortedBy(sortOrder: String) {
        // Choosing the current order again sends no request and keeps the list as it is.
        if (uiState.value.sortOrder?.value == sortOrder) {
            return
        }

        val userInterfaceSettings = UserInterfaceSettings(roomSortOrder = sortOrder)
        // The patch carries only the room sort order inside the user interface settings.
        val patchRoomSortOrderRequest = PatchRoomSortOrderRequest(userInterface = userInterfaceSettings)

        viewModelScope.launch {
            roomsService.patchSortOrder(patchRoomSortOrderRequest).collect { result ->
                when (result) {
                    is GalvanoResult.Error -> {
                        // On failure only the loading flag is cleared, and the rooms already shown
                        // stay in their old order.
                        uiStateFlow.update {
                            it.copy(isLoading = false)
                        }
                    }
                    is GalvanoResult.Loading -> {
                        uiStateFlow.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is GalvanoResult.Success -> {
                        (result.data as? UserAppSettings)?.let { userAppSettings ->
                            viewModelScope.launch {
                                uiStateFlow.update {
                                    it.copy(userAppSettings = userAppSettings)
                                }
                            }
                            // Reloads from the first page after the saved settings are stored, so
                            // the list is fetched again with the sort order read from state.
                            loadRooms()
                        }
                    }
                }

            }
        }
    }

    companion object {
        val INITIAL_PAGE: Int = 0
    }
}
