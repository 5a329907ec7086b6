package com.galvano.spoch.main.data.teamTag.remoteDataSource

import kotlinx.coroutines.flow.Flow

/**
 * Every result is Flow<*>, so collectors get no element type here and must check what each
 * emission is.
 */
interface TeamTagDataSource {
    // Tag
    fun deleteTagByGroupKeyAndTagName(teamId: String, groupKey: String, tagName: String): Flow<*>
    fun createTagByTeamIdAndGroupKey(teamId: String, groupKey: String, tagName: String): Flow<*>
    fun getTeamTags(request: GetTeamTagRequest): Flow<*>

    fun deleteGroupTagCollectionsByGroupKey(teamId: String, groupKey: String): Flow<*>
    fun getGroupTagCollections(teamId: String): Flow<*>
    fun createGroupTagCollectionsByTeamId(teamId: String, tagGroupKey: String): Flow<*>
}
