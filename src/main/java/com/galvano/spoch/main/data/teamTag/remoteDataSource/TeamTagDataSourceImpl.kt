/*
 * Forwards each tag call to the Retrofit service and turns the response into a flow of results.
 * The only state it holds is the injected service and scope. Plain name arguments are wrapped in
 * CreateTagRequest before they are sent. A GetTeamTagRequest is reduced to its teamId, so any
 * other field on it has no effect on the call.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource

import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import com.galvano.spoch.models.requests.CreateTagRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Each method wraps one suspend Retrofit call in transformToGalvanoResult, run with externalScope's
 * coroutine context.
 */
class TeamTagDataSourceImpl(
    val retrofitService: TeamTagRetrofitService,
    val externalScope: CoroutineScope
) : TeamTagDataSource{

    // Tag
    override fun deleteTagByGroupKeyAndTagName(teamId: String, groupKey: String, tagName: String)
    = transformToGalvanoResult(externalScope.coroutineContext)
    {
        // The constant true fills the tagEncoded query on every delete. tagName goes into the
        // encodedTagName path segment exactly as given, and nothing here encodes it.
        retrofitService.deleteTagByGroupKeyAndTagName(
            teamId, groupKey, tagName, true
        )
    }

    override fun deleteGroupTagCollectionsByGroupKey(teamId: String, groupKey: String)
    = transformToGalvanoResult(externalScope.coroutineContext)
    {
        retrofitService.deleteGroupTagCollectionsByGroupKey(teamId, groupKey)
    }

    override fun getGroupTagCollections(teamId: String)
    = transformToGalvanoResult(externalScope.coroutineContext)
    {
        retrofitService.getGroupTagCollections(teamId)
    }

    /**
     * This override names its second parameter tagName, while the interface calls it tagGroupKey.
     * Callers that use named arguments through the interface must still write tagGroupKey.
     */
    override fun createGroupTagCollectionsByTeamId(teamId: String, tagName: String)
    = transformToGalvanoResult(externalScope.coroutineContext)
    {
        retrofitService.createGroupTagCollectionsByTeamId(teamId, CreateTagRequest(tagName))
    }

    override fun createTagByTeamIdAndGroupKey(teamId: String, groupKey: String, tagName: String)
    = transformToGalvanoResult(externalScope.coroutineContext) {
        retrofitService.createTagByTeamIdAndGroupKey(teamId, groupKey, CreateTagRequest(tagName))
    }

    override fun getTeamTags(request: GetTeamTagRequest)
    = transformToGalvanoResult(externalScope.coroutineContext) {
        // Any other field of request is ignored here.
        retrofitService.getTeamTags(request.teamId)
    }

}
