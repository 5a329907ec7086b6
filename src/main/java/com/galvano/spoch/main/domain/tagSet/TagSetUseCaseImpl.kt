/*
 * Implements the tag set use case as a thin layer over TagSetRepository, which is supplied through
 * constructor injection. No mapping, caching or state sits between caller and repository. Loading,
 * error and retry behaviour is therefore whatever the repository flows produce.
 */
package com.galvano.spoch.main.domain.tagSet

import com.galvano.spoch.main.data.tagSet.repository.TagSetRepository
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import javax.inject.Inject

/**
 * Every method forwards directly to TagSetRepository. The inferred return types come from the
 * repository.
 */
class TagSetUseCaseImpl @Inject constructor(
    val tagSetRepository: TagSetRepository
) : TagSetUseCase {
    override fun getTagSets(organizationId: String) = tagSetRepository.getTagSets(organizationId)

    /**
     * The nullable organizationId and request are asserted non-null for editTagSet.
     */
    override fun updateTagSet(organizationId: String?, tagSetId: String, request: TagSetDetailsRequest?)
    = tagSetRepository.editTagSet(organizationId!!, tagSetId, request!!)

    override fun deleteTagSet(organizationId: String, tagSetId: String)
    = tagSetRepository.deleteTagSet(organizationId, tagSetId)

    /**
     * The whole TagSet is passed through with no separate name argument, so the new name can only
     * come from the TagSet the caller supplies.
     */
    override fun renameTagSet(organizationId: String, tagSet: TagSet) = tagSetRepository.renameTagSet(
        organizationId, tagSet
    )

    /**
     * Only a name is supplied for creation, and the call maps onto the repository's
     * createNewTagSet.
     */
    override fun createTagSet(organizationId: String, name: String) = tagSetRepository.createNewTagSet(
        organizationId, name
    )

    override fun getTagSetDetails(organizationId: String, tagSetId: String)
    = tagSetRepository.getTagSet(organizationId, tagSetId)

    override fun getTagSetMembers(organizationId: String, tagSetId: String)
    = tagSetRepository.getTagSetMembers(organizationId, tagSetId)
}
