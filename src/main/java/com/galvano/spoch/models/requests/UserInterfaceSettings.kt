/*
 * Holds the room sort order string, serialized by Gson as the roomSortOrder field.
 */
package com.galvano.spoch.models.requests

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class UserInterfaceSettings(
    @SerializedName("roomSortOrder")
    val roomSortOrder: String
): BaseModel()
