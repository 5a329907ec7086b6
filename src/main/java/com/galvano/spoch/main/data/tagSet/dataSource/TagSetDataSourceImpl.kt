/*
 * Maps each TagSetDataSource operation to the TagSetRetrofitService call of the same name.
 * Arguments pass through unchanged, except in updateTagSet, which builds the request body from a
 * TagSet. No state is held besides the injected service and scope, so the methods can be called in
 * any order.
 */
package com.galvano.spoch.main.data.tagSet.dataSource

import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Each method wraps one TagSetRetrofitService call in transformToGalvanoResult, using
 * externalScope's coroutine context.
 */
class TagSetDataSourceImpl(val tagSetRetrofitService: TagSetRetrofitService, val externalScope: CoroutineScope) :
    TagSetDataSource {
    override fun getTagSetList(teamId: String) =
        transformToGalvanoResult(externalScope.coroutineContext) {
            tagSetRetrofitService.getTagSetList(teamId)
        }

    /**
     * This PATCHes the same URL as updateTagSet, but it sends a TagSetDetailsRequest instead of a
     * TagSetRequest holding only a name.
     */
    override fun updateTagSetDetails(
        teamId: String,
        tagSetKey: String,
        request: TagSetDetailsRequest,
    ) = transformToGalvanoResult(externalScope.coroutineContext) {
        tagSetRetrofitService.updateTagSetDetails(
            teamId,
            tagSetKey,
            request,
        )
    }

    override fun deleteTagSet(
        teamId: String,
        tagSetKey: String,
    ) = transformToGalvanoResult(externalScope.coroutineContext) {
        tagSetRetrofitService.deleteTagSet(
            teamId,
            tagSetKey,
        )
    }

    override fun updateTagSet(
        teamId: String,
        tagSet: TagSet,
    ) = transformToGalvanoResult(externalScope.coroutineContext) {
        // The key goes into the URL path and only the name goes into the body, so other TagSet
        // fields are not sent.
        tagSetRetrofitService.updateTagSet(teamId, tagSet.key, TagSetRequest(name = tagSet.name))
    }

    override fun createNewTagSet(
        teamId: String,
        name: String,
    ) = transformToGalvanoResult(externalScope.coroutineContext) {
        tagSetRetrofitService.createNewTagSet(teamId, TagSetRequest(name))
    }

    override fun getTagSetDetails(
        teamId: String,
        tagSetKey: String,
    ) = transformToGalvanoResult(externalScope.coroutineContext) {
        tagSetRetrofitService.getTagSetDetails(teamId, tagSetKey)
    }
}
