/*
 * Tag request body that names a group and gives its text.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.tags.refactor.TagType

data class GroupTagParams (
    @SerializedName("groupName")
    val groupName: String,

    @SerializedName("text")
    val text: String
): TagParams {
    /**
     * This is declared in the class body rather than the constructor, so the fixed Group type is
     * left out of equals, hashCode and copy.
     */
    @SerializedName("type")
    private val type: TagType = TagType.Group
}
