/*
 * Tag request body that identifies a user by id.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.tags.refactor.TagType

data class UserTagParams (
    @SerializedName("userId")
    val userId: String
): TagParams {
    /**
     * The fixed User type is emitted under the type key but is excluded from data-class equality
     * and copy.
     */
    @SerializedName("type")
    private val type: TagType = TagType.User
}
