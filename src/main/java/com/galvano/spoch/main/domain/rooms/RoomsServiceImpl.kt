/*
 * Implements RoomsService by delegating to two repositories. The sort order and app settings go to
 * the user-app-settings repository. Room listing goes to the rooms repository and is wrapped so
 * that its resources become RoomsData.
 */
package com.galvano.spoch.main.domain.rooms

import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import com.galvano.spoch.main.data.rooms.repository.RoomsRepository
import com.galvano.spoch.main.data.userAppSetting.repositories.UserAppSettingsRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RoomsServiceImpl @Inject constructor(
    private val roomsRepository: RoomsRepository,
    private val userAppSettingsRepository: UserAppSettingsRepository
) : RoomsService {
    override fun patchSortOrder(request: PatchRoomSortOrderRequest): Flow<GalvanoResult<Any?>> {
        // The sort order is stored through the user app settings repository, not the rooms
        // repository.
        return userAppSettingsRepository.updateRoomSortOrder(request)
    }

    override fun getRooms(params: GetRoomParams): GetRoomsFlow {
        val flow = roomsRepository.observeRooms(params)
        // The resource-to-RoomsData mapping runs only when the returned flow is collected.
        return GetRoomsFlow(flow = flow)
    }

    override fun getAppSettings(): Flow<GalvanoResult<Any?>> {
        return userAppSettingsRepository.getUserAppSettings()
    }
}
