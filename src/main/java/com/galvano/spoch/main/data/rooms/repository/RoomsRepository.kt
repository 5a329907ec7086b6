/*
 * Defines the single way to read rooms: a GetRoomParams request in, a Flow of
 * GalvanoResult-wrapped collections out.
 */
package com.galvano.spoch.main.data.rooms.repository

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import kotlinx.coroutines.flow.Flow

interface RoomsRepository {
    fun observeRooms(params : GetRoomParams): Flow<GalvanoResult<RoomResourceCollection>>
}
