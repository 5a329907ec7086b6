/*
 * Fetches rooms by unpacking GetRoomParams into the Retrofit call. That call sits in a lambda
 * handed to transformToGalvanoResult, together with the injected scope's coroutine context.
 */
package com.galvano.spoch.main.data.rooms.dataSource

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.rooms.dataSource.resources.GetRoomParams
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class RoomsDataSourceImpl(
    private val retrofitService: RoomsRetrofitService,
    private val coroutineScope: CoroutineScope
): RoomsDataSource {
    override fun getRooms(getRoomParams: GetRoomParams): Flow<GalvanoResult<RoomResourceCollection>> {
        // Arguments are positional and follow the service's order. Because query,
        // continuationToken and sortBy are all String?, swapping two of them still compiles but
        // sends values under the wrong names.
        return transformToGalvanoResult(coroutineScope.coroutineContext) { retrofitService.getRooms(getRoomParams.teamId, getRoomParams.paged, getRoomParams.query, getRoomParams.continuationToken, getRoomParams.pageSize, getRoomParams.sortBy) }
    }
}
