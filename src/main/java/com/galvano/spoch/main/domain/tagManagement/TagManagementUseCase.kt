package com.galvano.spoch.main.domain.tagManagement

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface TagManagementUseCase {
    fun getTags(
        roomId: String
    ): Flow<GalvanoResult<Any?>>

    /**
     * Creates a tag group named newName in the team tagId.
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
     * Deletion reports only its status.
     */
    fun deleteTag(
        roomId: String,
        tagId: String
    ): Flow<GalvanoResult<Any?>>
}
