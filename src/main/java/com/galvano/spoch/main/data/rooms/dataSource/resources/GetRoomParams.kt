/*
 * Holds a room request's team id, paging flag and null-defaulted query, token, size and sort.
 */
package com.galvano.spoch.main.data.rooms.dataSource.resources

data class GetRoomParams(
    val teamId: String,
    val paged: Boolean,
    val query: String? = null,
    val continuationToken: String? = null,
    val pageSize: Int? = null,
    val sortBy: String? = null
)
