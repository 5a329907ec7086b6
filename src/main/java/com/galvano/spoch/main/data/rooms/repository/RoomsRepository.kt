package com.galvano.spoch.main.data.rooms.repository

import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import kotlinx.coroutines.flow.Flow

interface RoomsRepository {
    /**
     * The Flow is untyped, so collectors must cast emitted values themselves.
     */
    fun observeRooms(params : GetRoomParams): Flow<*>
}
