package com.galvano.spoch.main.data.tagSet.dataSource

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every operation is scoped by teamId and returns an untyped Flow, so callers must know each
 * emitted value's type.
 */
interface TagSetDataSource {

    fun getTagSets(teamId: String): Flow<*>

    fun updateTagSet(teamId: String, tagSetId: String, tagSetDetailsRequest : TagSetDetailsRequest): Flow<*>

    fun getTagSetDetails(teamId: String, tagSetId: String): Flow<*>

    fun createTagSet(teamId: String, tagSet : TagSet): Flow<*>

    fun deleteTagSet(teamId: String, tagSetId: String): Flow<*>

     fun getTagSet(teamId: String, tagSetId: String): Flow<*>
}
