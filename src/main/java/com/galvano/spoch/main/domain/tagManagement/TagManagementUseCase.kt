package com.galvano.spoch.main.domain.tagManagement

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface TagManagementUseCase {
    fun getTags(
        roomId: String
    ): Flow<GalvanoResult<Any?>>

    /**
     * Renaming takes only tagId, with no roomId, unlike add, update and delete.
     */
    fun renameTag(
        tagId: String,
        newName: String
    ): Flow<GalvanoResult<Any?>>

    fun addTag(
        roomId: String,
        tagName: String,
        tagHexCode: String
    ): Flow<GalvanoResult<Any?>>

    fun updateTag(
        roomId: String,
        tagId: String,
        tagHexCode: String
    ): Flow<GalvanoResult<Any?>>

    /**
     * Unlike the other methods, deletion reports a Boolean? result instead of Any?.
     */
    fun deleteTag(
        roomId: String,
        tagId: String
    ): Flow<GalvanoResult<Boolean?>>
}
