/*
 * Tag request body that identifies a user within a team using both ids.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.tags.refactor.TagType

data class TeamUserTagParams (
    @SerializedName("teamId")
    val teamId: String,

    @SerializedName("userId")
    val userId: String
): TagParams {
    /**
     * The fixed TeamUser type is serialized under the type key but takes no part in equals or
     * copy.
     */
    @SerializedName("type")
    private val type: TagType = TagType.TeamUser
}
