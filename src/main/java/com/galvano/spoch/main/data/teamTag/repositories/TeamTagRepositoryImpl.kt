/*
 * Implements the team tag repository by forwarding every call to the injected TeamTagDataSource.
 * Nothing is cached, mapped or caught here, so the data source alone decides the Flow's behaviour
 * and its errors.
 */
package com.galvano.spoch.main.data.teamTag.repositories

import com.galvano.spoch.main.data.teamTag.remoteDataSource.GetTeamTagRequest
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagDataSource
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tags.refactor.GroupTagCollections
import kotlinx.coroutines.flow.Flow

/**
 * The data source is the only dependency and the only state, passed in through the constructor.
 */
class TeamTagRepositoryImpl (
    private val dataSource: TeamTagDataSource,
) : TeamTagRepository {

    override fun deleteTagByGroupKeyAndTagName(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<Void?>> {
        return dataSource.deleteTagByGroupKeyAndTagName(teamId, groupKey, tagName)
    }

    override fun deleteGroupTagCollectionsByGroupKey(teamId: String, groupKey: String): Flow<GalvanoResult<Void?>> {
        return dataSource.deleteGroupTagCollectionsByGroupKey(teamId, groupKey)
    }

    /**
     * The room id is passed as the sole argument to getGroupTagCollections, even though the
     * repository names this as a by-room tag lookup.
     */
    override fun getTeamTagsByRoom(roomId: String): Flow<GalvanoResult<GroupTagCollections?>> {
        return dataSource.getGroupTagCollections(roomId)
    }

    override fun createGroupTagCollectionsByTeamId(teamId: String, groupKey: String): Flow<GalvanoResult<GroupTagCollections?>> {
        return dataSource.createGroupTagCollectionsByTeamId(teamId, groupKey)
    }

    override fun createTagByTeamIdAndGroupKey(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<GroupTagCollections?>> {
        return dataSource.createTagByTeamIdAndGroupKey(teamId, groupKey, tagName)
    }

    /**
     * The request object goes unchanged to getTeamTags, and the result is a
     * TeamTagResourceCollection rather than GroupTagCollections.
     */
    override fun getTeamTagByRequest(request: GetTeamTagRequest): Flow<GalvanoResult<TeamTagResourceCollection?>> {
        return dataSource.getTeamTags(request)
    }

}
