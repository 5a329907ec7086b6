/*
 * Declares the team tag operations that callers depend on: deleting one tag or a whole group
 * collection, creating either of them, and reading tags by room or by a request object. Each
 * method returns a Flow of GalvanoResult instead of suspending.
 */
package com.galvano.spoch.main.data.teamTag.repositories

import com.galvano.spoch.main.data.teamTag.remoteDataSource.GetTeamTagRequest
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tags.refactor.GroupTagCollections
import kotlinx.coroutines.flow.Flow

interface TeamTagRepository{
    /**
     * The deletions carry Void? as their payload, so they report only the outcome and return no
     * data.
     */
    fun deleteTagByGroupKeyAndTagName(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<Void?>>
    fun deleteGroupTagCollectionsByGroupKey(teamId: String, groupKey: String): Flow<GalvanoResult<Void?>>
    fun getTeamTagsByRoom(roomId: String): Flow<GalvanoResult<GroupTagCollections?>>
    fun createGroupTagCollectionsByTeamId(teamId: String, groupKey: String): Flow<GalvanoResult<GroupTagCollections?>>
    fun createTagByTeamIdAndGroupKey(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<GroupTagCollections?>>
    fun getTeamTagByRequest(request: GetTeamTagRequest): Flow<GalvanoResult<TeamTagResourceCollection?>>
}
