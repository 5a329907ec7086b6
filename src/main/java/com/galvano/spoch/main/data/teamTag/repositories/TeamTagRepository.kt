package com.galvano.spoch.main.data.teamTag.repositories

import com.galvano.spoch.main.data.teamTag.remoteDataSource.GetTeamTagRequest
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tags.refactor.GroupTagCollections
import kotlinx.coroutines.flow.Flow

interface TeamTagRepository{
    fun getTeamTags(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<Void?>>
    fun getTeamTag(teamId: String, tagName: String): Flow<GalvanoResult<Void?>>
    fun getTeamTagsByRoom(roomId: String): Flow<GalvanoResult<GroupTagCollections?>>
    fun getTeamTagsPage(teamId: String, groupKey: String): Flow<GalvanoResult<GroupTagCollections?>>
    fun getTeamTagsFiltered(teamId: String, groupKey: String, tagName: String): Flow<GalvanoResult<GroupTagCollections?>>
    fun getTeamTagByRequest(request: GetTeamTagRequest): Flow<GalvanoResult<TeamTagResourceCollection?>>
}
