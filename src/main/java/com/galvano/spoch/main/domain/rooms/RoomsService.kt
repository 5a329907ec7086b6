/*
 * Declares three rooms operations: patching the sort order, listing rooms as a converted flow, and
 * fetching app settings, each returned as a flow of results.
 */
package com.galvano.spoch.main.domain.rooms

import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import kotlinx.coroutines.flow.Flow

interface RoomsService {
    fun patchSortOrder(request: PatchRoomSortOrderRequest): Flow<GalvanoResult<Any?>>
    fun getRooms(params: GetRoomParams): GetRoomsFlow
    fun getAppSettings(): Flow<GalvanoResult<Any?>>
}
