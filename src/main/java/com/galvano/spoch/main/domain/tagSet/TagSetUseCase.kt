package com.galvano.spoch.main.domain.tagSet

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import kotlinx.coroutines.flow.Flow

/**
 * The methods return an untyped Flow<*>, so callers must cast emitted values themselves.
 */
interface TagSetUseCase {
    fun getTagSets(organizationId: String): Flow<*>
    /**
     * Only update accepts a null organizationId and a null request.
     */
    fun updateTagSet(organizationId: String?, tagSetId: String, request: TagSetDetailsRequest?): Flow<*>
    fun deleteTagSet(organizationId: String, tagSetId: String): Flow<*>
    fun createTagSet(organizationId: String, tagSet: TagSet): Flow<*>
    fun getTagSetDetails(organizationId: String, tagSetId: String): Flow<*>
    fun archiveTagSet(organizationId: String, tagSetId: String): Flow<*>
}
