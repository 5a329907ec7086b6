/*
 * Converts each upstream result about a room collection into the domain result type and forwards
 * it to the wrapped downstream collector. GetRoomsFlow creates one of these for every collection,
 * so this class is the only place where resources become RoomsData.
 */
package com.galvano.spoch.main.domain.rooms

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.rooms.models.RoomsData
import com.galvano.spoch.models.customs.RoomItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps room resource results to [RoomsData]; error and loading results are passed through unchanged.
 */
class GetRoomsCollector(
    private val collector: FlowCollector<GalvanoResult<RoomsData?>>
) : FlowCollector<GalvanoResult<RoomResourceCollection?>> {
    override suspend fun emit(value: GalvanoResult<RoomResourceCollection?>) {
        val result = when (val originalResult = value) {
            is GalvanoResult.Error -> originalResult
            is GalvanoResult.Loading -> originalResult
            is GalvanoResult.Success<RoomResourceCollection?> -> {
                val httpStatusCode = originalResult.httpStatusCode
                val data = originalResult.data
                // A successful response with no body still becomes a Success, carrying null data
                // and the original HTTP status code, so callers can tell it apart from an error.
                if (data != null) {
                    // Each resource item becomes one RoomItem in the same order. An empty items
                    // list gives an empty roomItems list.
                    val roomItems = data.items.map { RoomItem(it) }
                    val continuationToken = data.continuationToken
                    val hasMorePages = data.hasMorePages
                    val isPaged = data.isPaged
                    val roomsData = RoomsData(
                        isPaged = isPaged,
                        continuationToken = continuationToken,
                        hasMorePages = hasMorePages,
                        roomItems = roomItems
                    )
                    GalvanoResult.Success(
                        data = roomsData,
                        httpStatusCode = httpStatusCode
                    )
                } else {
                    GalvanoResult.Success(null, httpStatusCode)
                }
            }
        }
        // Each upstream value produces exactly one downstream emission, in the same order, and
        // this call suspends until the downstream collector returns.
        collector.emit(result)
    }

}
