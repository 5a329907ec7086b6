/*
 * Holds one page of converted rooms together with the paging fields copied from the resource
 * collection.
 */
package com.galvano.spoch.main.domain.rooms.models

import com.galvano.spoch.models.customs.RoomItem

data class RoomsData(
    val isPaged: Boolean,
    val continuationToken: String?,
    val hasMorePages: Boolean,
    val roomItems: List<RoomItem>
)
