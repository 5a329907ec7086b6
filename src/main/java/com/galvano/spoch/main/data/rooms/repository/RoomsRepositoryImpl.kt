/*
 * Implements RoomsRepository by forwarding each request to the injected RoomsDataSource with no
 * caching or mapping.
 */
package com.galvano.spoch.main.data.rooms.repository

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.rooms.dataSource.RoomsDataSource
import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import kotlinx.coroutines.flow.Flow

class RoomsRepositoryImpl(
    private val dataSource: RoomsDataSource
) : RoomsRepository {
    override
    fun observeRooms(params : GetRoomParams): Flow<GalvanoResult<RoomResourceCollection>> {
       // Returns the data source's Flow unchanged, so its emissions and errors reach callers
       // directly.
       return dataSource.getRooms(params)
    }
}
