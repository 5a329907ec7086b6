/*
 * Exposes tag operations as flows of GalvanoResult by delegating to TeamTagRepository. The two
 * delete operations return the repository flow unchanged. The three operations that return tags
 * wrap the repository flow in a new flow that forwards Loading and Error results as they arrive
 * and turns each Success into a TagList. No state is kept between calls, and each wrapping flow
 * collects the repository flow only when it is itself collected.
 */
package com.galvano.spoch.main.domain.tagManagement

import com.galvano.spoch.main.data.teamTag.repositories.TeamTagRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tags.application.GroupTagInfos
import com.galvano.spoch.models.tags.list.TagList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class TagManagementUseCaseImpl @Inject constructor(
    private val teamTagRepository: TeamTagRepository
) : TagManagementUseCase {

    override fun deleteTagFromGroup(
        teamId: String,
        tagId: String,
        tagName: String
    ): Flow<GalvanoResult<Any?>> {
        return teamTagRepository.deleteTagByGroupKeyAndTagName(teamId, tagId, tagName)
    }

    /**
     * Only the team id and tag id are passed, and the repository result is returned without any
     * mapping.
     */
    override fun deleteTag(teamId: String, tagId: String): Flow<GalvanoResult<Any?>> {
        return teamTagRepository.deleteGroupTagCollectionsByGroupKey(teamId, tagId)
    }

    override fun getTags(room: String): Flow<GalvanoResult<TagList?>> {
        // The repository flow is obtained when getTags is called but collected inside the flow
        // builder, so each collection of the returned flow collects it again.
        val teamTagCollections = teamTagRepository.getTeamTagsByRoom(room)
        return flow {
            teamTagCollections.collect {
                when (it) {
                    is GalvanoResult.Loading -> {
                        emit(it)
                    }
                    is GalvanoResult.Success -> {
                        // A fresh TagList is built per Success. If data or items is null, a
                        // Success is still emitted with an empty groupTags list and the original
                        // status code.
                        val tag = TagList()
                        it.data?.items?.let { items ->
                            for (collection in items) {
                                // Each item becomes one GroupTagInfos in order, so three
                                // collections yield three entries.
                                tag.groupTags.add(GroupTagInfos(collection))
                            }
                        }
                        // httpStatusCode is carried over so callers still see the response status
                        // after mapping.
                        emit(GalvanoResult.Success(tag, it.httpStatusCode))
                    }
                    is GalvanoResult.Error -> {
                        emit(it)
                    }
                }
            }
        }
    }

    /**
     * Uses the same Success-to-TagList mapping as getTags and addTag, so a change to that mapping
     * has to be made in all three places.
     */
    override fun createGroupTagCollection(teamId: String, tagId: String): Flow<GalvanoResult<TagList?>> {
        val teamTagCollections = teamTagRepository.createGroupTagCollectionsByTeamId(teamId, tagId)

        return flow {
            teamTagCollections.collect {
                when (it) {
                    is GalvanoResult.Loading -> {
                        emit(it)
                    }
                    is GalvanoResult.Success -> {
                        val tag = TagList()
                        it.data?.items?.let { items ->
                            for (collection in items) {
                                tag.groupTags.add(GroupTagInfos(collection))
                            }
                        }
                        emit(GalvanoResult.Success(tag, it.httpStatusCode))
                    }
                    is GalvanoResult.Error -> {
                        emit(it)
                    }
                }
            }
        }
    }

    override fun addTag(
        teamId: String,
        groupKey: String,
        tagName: String
    ): Flow<GalvanoResult<TagList?>> {
        // groupKey and tagName go straight to the repository, and the result is mapped like
        // getTags.
        val teamTagCollections = teamTagRepository.createTagByTeamIdAndGroupKey(teamId, groupKey, tagName)

        return flow {
            teamTagCollections.collect {
                when (it) {
                    is GalvanoResult.Loading -> {
                        emit(it)
                    }
                    is GalvanoResult.Success -> {
                        val tag = TagList()
                        it.data?.items?.let { items ->
                            for (collection in items) {
                                tag.groupTags.add(GroupTagInfos(collection))
                            }
                        }
                        emit(GalvanoResult.Success(tag, it.httpStatusCode))
                    }
                    is GalvanoResult.Error -> {
                        emit(it)
                    }
                }
            }
        }
    }

}
