/*
 * Declares the remote operations on a team's tags and tag groups. Every operation returns a Flow
 * that emits a GalvanoResult, and that result wraps a nullable body.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tags.refactor.GroupTagCollections
import kotlinx.coroutines.flow.Flow

interface TeamTagDataSource {
    // Tag
    fun deleteTagByGroupKeyAndTagName(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<Void?>>
    fun createTagByTeamIdAndGroupKey(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<GroupTagCollections?>>
    /**
     * Takes a whole request object, but the implementation forwards only its teamId.
     */
    fun getTeamTags(request: GetTeamTagRequest): Flow<GalvanoResult<TeamTagResourceCollection?>>

    fun deleteGroupTagCollectionsByGroupKey(teamId: String, groupKey: String): Flow<GalvanoResult<Void?>>
    fun getGroupTagCollections(teamId: String): Flow<GalvanoResult<GroupTagCollections?>>
    /**
     * The implementation sends tagGroupKey as the name in a CreateTagRequest body, not as a path
     * key.
     */
    fun createGroupTagCollectionsByTeamId(teamId: String, tagGroupKey: String): Flow<GalvanoResult<GroupTagCollections?>>
}
