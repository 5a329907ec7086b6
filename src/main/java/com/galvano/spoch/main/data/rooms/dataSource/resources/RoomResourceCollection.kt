/*
 * Holds a room list response: paging flags, a continuation token, RoomResource items and links,
 * under JSON keys named like the properties.
 */
package com.galvano.spoch.main.data.rooms.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link
import com.galvano.spoch.models.room.RoomResource

/**
 * Every property has a default, so a no-argument instance is an empty, unpaged list.
 */
data class RoomResourceCollection(
    @SerializedName("isPaged")
    val isPaged: Boolean = false,
    @SerializedName("continuationToken")
    val continuationToken: String? = null,
    @SerializedName("hasMorePages")
    val hasMorePages: Boolean = false,
    @SerializedName("items")
    val items: List<RoomResource> = emptyList(),

    @SerializedName("links")
    val links: List<Link> = emptyList()
) : BaseModel()
