package com.galvano.spoch.main.data.teamTag.repositories

import com.galvano.spoch.main.data.teamTag.remoteDataSource.GetTeamTagRequest
import kotlinx.coroutines.flow.Flow

/**
 * Only getTeamTagsFiltered requires non-null team, group and tag values; the other methods accept
 * null ids or requests.
 */
interface TeamTagRepository{
    fun getTeamTags(teamId: String?, groupKey: String?, tagName: String): Flow<*>
    fun getTeamTag(teamId: String?, tagName: String): Flow<*>
    fun getTeamTagsByRoom(roomId: String?): Flow<*>
    fun getTeamTagsPage(teamId: String?, groupKey: String): Flow<*>
    fun getTeamTagsFiltered(teamId: String, groupKey: String, tagName: String): Flow<*>
    fun getTeamTagByRequest(request: GetTeamTagRequest?): Flow<*>
}
