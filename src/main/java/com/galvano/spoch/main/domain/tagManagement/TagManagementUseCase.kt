/*
 * Declares the tag operations for a room: listing, creating a group, adding, and two kinds of
 * deletion. Listing, group creation and adding emit results typed as TagList. Both deletions emit
 * untyped results.
 */
package com.galvano.spoch.main.domain.tagManagement

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tags.list.TagList
import kotlinx.coroutines.flow.Flow

interface TagManagementUseCase {
    fun getTags(
        roomId: String
    ): Flow<GalvanoResult<TagList?>>

    /**
     * Creates a tag group named newName in the team tagId.
     */
    fun createGroupTagCollection(
        tagId: String,
        newName: String
    ): Flow<GalvanoResult<TagList?>>

    /**
     * A new tag is defined by its name and a hex code, both passed through as plain strings.
     */
    fun addTag(
        roomId: String,
        tagName: String,
        tagHexCode: String
    ): Flow<GalvanoResult<TagList?>>

    /**
     * Unlike deleteTag, this removal also takes the tag's hex code along with its id.
     */
    fun deleteTagFromGroup(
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
