/*
 * Lists the tag-set calls a data source must offer: a team's list, plus fetching, creating,
 * updating and deleting single sets.
 */
package com.galvano.spoch.main.data.tagSet.dataSource

import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every operation is scoped by teamId and returns a Flow of GalvanoResult.
 */
interface TagSetDataSource {

    fun getTagSetList(teamId: String): Flow<GalvanoResult<TagSetListModel>>

    /**
     * Edits a set named by tagSetKey from a TagSetDetailsRequest, unlike updateTagSet, which takes
     * the whole TagSet.
     */
    fun updateTagSetDetails(teamId: String, tagSetKey: String, request : TagSetDetailsRequest): Flow<GalvanoResult<TagSet>>

    fun getTagSetDetails(teamId: String, tagSetKey: String): Flow<GalvanoResult<TagSet>>

    fun createNewTagSet(teamId: String, name : String): Flow<GalvanoResult<TagSet>>

    /**
     * Void has no instances, so success here carries no value beyond the outcome.
     */
    fun deleteTagSet(teamId: String, tagSetKey: String): Flow<GalvanoResult<Void>>

    fun updateTagSet(teamId: String, tagSet: TagSet): Flow<GalvanoResult<TagSet>>
}
