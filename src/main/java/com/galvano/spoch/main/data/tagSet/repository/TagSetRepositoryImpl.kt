package com.galvano.spoch.main.data.tagSet.repository

import com.galvano.spoch.main.data.tagSet.dataSource.TagSetDataSource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel
import kotlinx.coroutines.flow.Flow

/**
 * A Repository implementation that forwards every TagSet request to a [TagSetDataSource]
 * and returns the data source's result flow unchanged.
 * */
class TagSetRepositoryImpl(
    private val dataSource: TagSetDataSource
) : TagSetRepository {

    // Rename TagSet for a given Team
    override fun renameTagSet(teamId: String, tagSet: TagSet): Flow<GalvanoResult<TagSet>> {
        // The whole TagSet is passed; its key selects the set and its name is sent (a rename).
        return dataSource.updateTagSet(teamId = teamId, tagSet = tagSet)
    }

    // Get TagSet for a given Team and TagSet ID
    override fun getTagSet(teamId: String, tagSetId: String): Flow<GalvanoResult<TagSet>> {
        return dataSource.getTagSetDetails(teamId = teamId, tagSetKey = tagSetId)
    }

    // Update TagSet for a given Team and TagSet ID
    override fun editTagSet(
        teamId: String,
        tagSetId: String,
        request: TagSetDetailsRequest
    ): Flow<GalvanoResult<TagSet>> {
        // The repository's edit maps onto the data source's updateTagSetDetails, taking a
        // TagSetDetailsRequest rather than a full TagSet.
        return dataSource.updateTagSetDetails(teamId = teamId, tagSetKey = tagSetId, request = request)
    }

    // Get All TagSets for a given Team
    override fun getTagSets(teamId: String): Flow<GalvanoResult<TagSetListModel>> {
        return dataSource.getTagSetList(teamId = teamId)
    }

    // Get All TagSet Members for a given Team and TagSet ID
    override fun getTagSetMembers(
        teamId: String,
        tagSetId: String
    ): Flow<GalvanoResult<TagSet>> {
        // The member list comes with the TagSet from the data source's getTagSetDetails.
        return dataSource.getTagSetDetails(teamId = teamId, tagSetKey = tagSetId)
    }

    // Delete TagSet for a given Team and TagSet ID
    override fun deleteTagSet(teamId: String, tagSetId: String): Flow<GalvanoResult<Void>> {
        return dataSource.deleteTagSet(teamId = teamId, tagSetKey = tagSetId)
    }

    // Create a new TagSet by name for a given Team
    override fun createNewTagSet(teamId: String, name: String): Flow<GalvanoResult<TagSet>> {
        return dataSource.createNewTagSet(teamId = teamId, name = name)
    }
}
