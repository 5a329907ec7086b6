/*
 * Tag request body that identifies a team by its id.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.tags.refactor.TagType

data class TeamTagParams (
    @SerializedName("teamId")
    val teamId: String
): TagParams {
    /**
     * The constant Team type is written under the type key but is kept out of data-class equality.
     */
    @SerializedName("type")
    private val type: TagType = TagType.Team
}
