/*
 * Contract for fetching a team's rooms. One call takes every filter and paging field in
 * GetRoomParams and returns the page as a flow of GalvanoResult.
 */
package com.galvano.spoch.main.data.rooms.dataSource

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import kotlinx.coroutines.flow.Flow

interface RoomsDataSource {
    fun getRooms(getRoomParams: GetRoomParams): Flow<GalvanoResult<RoomResourceCollection>>
}
