/*
 * Declares the domain operations on tag sets, each scoped by an organization id, so callers
 * collect the returned flow to follow progress and get the outcome.
 */
package com.galvano.spoch.main.domain.tagSet

import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every method returns a Flow of GalvanoResult.
 */
interface TagSetUseCase {
    fun getTagSets(organizationId: String): Flow<GalvanoResult<TagSetListModel>>
    /**
     * Organization id and request are nullable here, but the shown implementation asserts both
     * non-null, so a null argument throws as soon as the method is called.
     */
    fun updateTagSet(organizationId: String?, tagSetId: String, request: TagSetDetailsRequest?): Flow<GalvanoResult<TagSet>>
    fun deleteTagSet(organizationId: String, tagSetId: String): Flow<GalvanoResult<Void>>
    fun renameTagSet(organizationId: String, tagSet: TagSet): Flow<GalvanoResult<TagSet>>
    fun createTagSet(organizationId: String, name: String): Flow<GalvanoResult<TagSet>>
    fun getTagSetDetails(organizationId: String, tagSetId: String): Flow<GalvanoResult<TagSet>>
    fun getTagSetMembers(organizationId: String, tagSetId: String): Flow<GalvanoResult<TagSet>>
}
