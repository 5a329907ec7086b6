package com.galvano.spoch.main.data.tagSet.repository

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel
import kotlinx.coroutines.flow.Flow

/**
 * All calls report success or failure through a Flow of GalvanoResult. Every call is scoped by
 * teamId first, then tagSetId where a single TagSet is meant.
 */
interface TagSetRepository {
    /** Rename a TagSet for given Team */
    fun renameTagSet(teamId: String, tagSet: TagSet): Flow<GalvanoResult<TagSet>>

    /** Get TagSet for given Team and TagSet Id*/
    fun getTagSet(teamId: String, tagSetId: String): Flow<GalvanoResult<TagSet>>

    /** Update a TagSet for given Team and Id*/
    fun editTagSet(
        teamId: String,
        tagSetId: String,
        request: TagSetDetailsRequest
    ): Flow<GalvanoResult<TagSet>>

    /** Get all TagSets for given Team*/
    fun getTagSets(teamId: String): Flow<GalvanoResult<TagSetListModel>>

    /** Get a TagSet with its Members for given Team and TagSet Id*/
    fun getTagSetMembers(teamId: String, tagSetId: String): Flow<GalvanoResult<TagSet>>

    /** Delete a given TagSet for given Team and Id*/
    fun deleteTagSet(teamId: String, tagSetId: String): Flow<GalvanoResult<Void>>

    /** Create a new TagSet with the given name for given Team*/
    fun createNewTagSet(teamId: String, name: String): Flow<GalvanoResult<TagSet>>
}
