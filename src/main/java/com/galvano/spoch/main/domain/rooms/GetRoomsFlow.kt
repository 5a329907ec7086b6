/*
 * Wraps an upstream flow of room resource results without starting it. Each collection runs the
 * upstream and passes every value through a new GetRoomsCollector.
 */
package com.galvano.spoch.main.domain.rooms

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.rooms.models.RoomsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetRoomsFlow(
    private val flow: Flow<GalvanoResult<RoomResourceCollection?>>
) : Flow<GalvanoResult<RoomsData?>> {
    override suspend fun collect(collector: FlowCollector<GalvanoResult<RoomsData?>>) {
        // A fresh wrapper is made on each collect, so separate collectors never share a
        // downstream.
        val getRoomsCollector = GetRoomsCollector(collector)
        flow.collect(getRoomsCollector)
    }
}
