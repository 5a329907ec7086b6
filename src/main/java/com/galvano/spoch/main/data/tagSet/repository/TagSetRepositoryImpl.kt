package com.galvano.spoch.main.data.tagSet.repository

import com.galvano.spoch.main.data.tagSet.dataSource.TagSetDataSource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetMember
import kotlinx.coroutines.flow.Flow

/**
 * A Repository implementation that forwards every TagSet request to a [TagSetDataSource]
 * and returns the data source's result flow unchanged.
 * */
class TagSetRepositoryImpl(
    private val dataSource: TagSetDataSource
) : TagSetRepository {

    // Create TagSet for a given Team
    override fun createTagSet(teamId: String, tagSet: TagSet): Flow<GalvanoResult<TagSet>> {
        // The TagSet itself is passed as the request body. No separate create request type is
        // built.
        return dataSource.createTagSet(teamId = teamId, request = tagSet)
    }

    // Get TagSet for a given Team and TagSet ID
    override fun getTagSet(teamId: String, tagSetId: String): Flow<GalvanoResult<TagSet>> {
        return dataSource.getTagSet(teamId = teamId, tagSetId = tagSetId)
    }

    // Update TagSet for a given Team and TagSet ID
    override fun editTagSet(
        teamId: String,
        tagSetId: String,
        request: TagSetDetailsRequest
    ): Flow<GalvanoResult<TagSet>> {
        // The repository's edit maps onto the data source's updateTagSet, taking a
        // TagSetDetailsRequest rather than a full TagSet.
        return dataSource.updateTagSet(teamId = teamId, tagSetId = tagSetId, request = request)
    }

    // Get All TagSets for a given Team
    override fun getTagSets(teamId: String): Flow<GalvanoResult<List<TagSet>>> {
        return dataSource.getTagSets(teamId = teamId)
    }

    // Get All TagSet Members for a given Team and TagSet ID
    override fun getTagSetMembers(
        teamId: String,
        tagSetId: String
    ): Flow<GalvanoResult<List<TagSetMember>>> {
        // The member list comes from the data source's getTagSetDetails, so the result type of
        // that call must stay List<TagSetMember>.
        return dataSource.getTagSetDetails(teamId = teamId, tagSetId = tagSetId)
    }

    // Delete TagSet for a given Team and TagSet ID
    override fun deleteTagSet(teamId: String, tagSetId: String): Flow<GalvanoResult<Unit>> {
        return dataSource.deleteTagSet(teamId = teamId, tagSetId = tagSetId)
    }
}
