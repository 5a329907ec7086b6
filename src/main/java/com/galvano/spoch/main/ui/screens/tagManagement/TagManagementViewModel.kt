/*
 * Holds the tag-management screen state for the currently selected team: a StateFlow of
 * TagManagementUiState plus a SharedFlow of error objects. Each public action launches in
 * viewModelScope, collects a TagManagementUseCase flow of GalvanoResult, and maps Loading, Success
 * and Error to a replaced UI state or an emitted error. The team id is fetched from
 * selectedTeamManager each time an action runs. Create, move and delete paths all set the shared
 * hasChanges flag. deleteItems runs group and tag deletions in two child coroutines, waits for
 * both, then prunes the tag list already held in state.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.domain.tagManagement.TagManagementUseCase
import com.galvano.spoch.models.tags.application.GroupTagInfos
import com.galvano.spoch.models.tags.list.TagList
import com.galvano.spoch.utils.EncoderUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TagManagementViewModel @Inject constructor(
    private val tagManagementUseCase: TagManagementUseCase,
    @JvmField val selectedTeamManager: SelectedTeamManager
) : ViewModel() {

    /**
     * Set once tags or groups have been changed.
     */
    var hasChanges = false

    private val mutableUiState = MutableStateFlow(TagManagementUiState())
    /**
     * Errors have no replay, so an error emitted while nothing is collecting is not seen by later
     * collectors.
     */
    private val mutableErrors = MutableSharedFlow<Any>()

    val uiState: StateFlow<TagManagementUiState> = mutableUiState.asStateFlow()
    val errors: SharedFlow<Any> = mutableErrors.asSharedFlow()

    fun createNewGroupTagCollection(
        groupName: String,
        scrollToNewGroup: Boolean
    ) {
        viewModelScope.launch {
            val teamId = selectedTeamManager.getTeamResource().id
            tagManagementUseCase.createGroupTagCollection(teamId, groupName).collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> {
                        mutableUiState.update {
                            // Loading builds a fresh state that keeps only the current tagList, so
                            // any other field falls back to its constructor default.
                            TagManagementUiState(
                                tagList = it.tagList,
                                isLoading = true
                            )
                        }
                    }
                    is GalvanoResult.Success -> {
                        hasChanges = true
                        mutableUiState.update {
                            // The use-case data is cast to a nullable TagList, and
                            // scrollToNewGroup is passed positionally as the third constructor
                            // argument.
                            TagManagementUiState(tagList = result.data as TagList?, isLoading = false, scrollToNewGroup)
                        }
                    }
                    is GalvanoResult.Error -> {
                        // On error the state is left as it was, so isLoading stays true from the
                        // preceding Loading update.
                        mutableErrors.emit(CreateGroupError(result.cause))
                    }
                }
            }
        }
    }

    fun createNewTag(
        groupId: String?,
        itemId: String?,
        name: String
    ) {
        viewModelScope.launch {
            // Both groupId and itemId must be non-null, because !! throws NullPointerException
            // before the use case is called.
            tagManagementUseCase.addTag(groupId!!, itemId!!, name).collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> {
                        // hasChanges is set when loading is reported, before the outcome is known,
                        // so it stays true even if the add later fails.
                        hasChanges = true
                        mutableUiState.update {
                            TagManagementUiState(
                                tagList = it.tagList,
                                isLoading = true
                            )
                        }
                    }
                    is GalvanoResult.Success -> {
                        mutableUiState.update {
                            // The returned list replaces the old one, and isLoading is not passed,
                            // so it takes the constructor default.
                            TagManagementUiState(tagList = result.data as TagList?)
                        }
                    }
                    is GalvanoResult.Error -> {
                        mutableErrors.emit(CreateTagError(result.cause))
                    }
                }
            }
        }
    }

    fun getTagList() {
        viewModelScope.launch {
            val teamId = selectedTeamManager.getTeamResource().id
            tagManagementUseCase.getTags(teamId).collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> {
                        mutableUiState.update {
                            TagManagementUiState(
                                tagList = it.tagList,
                                isLoading = true
                            )
                        }
                    }
                    is GalvanoResult.Success -> mutableUiState.update {
                        // Success replaces the whole state with the fetched list, discarding any
                        // local reordering done through onTagMoved.
                        TagManagementUiState(tagList = result.data as TagList?)
                    }
                    is GalvanoResult.Error -> {
                        mutableErrors.emit(GetTagsError(result.cause))
                    }
                }
            }
        }
    }

    fun onTagMoved(
        groupTags: List<GroupTagInfos>?
    ) {
        viewModelScope.launch {
            // The new TagList carries only the reordered groupTags; nothing is sent to the use
            // case, so the move is local to the UI state.
            val tagList = TagList()
            tagList.groupTags = groupTags

            hasChanges = true

            mutableUiState.update {
                TagManagementUiState(tagList = tagList)
            }
        }
    }

    private fun deleteGroups(
        groupNames: List<String>
    ) = flow<CombinedResults<List<String>>> {
        val successfullyDeletedGroups = mutableListOf<String>()
        var error: GalvanoResultError? = null

        // Groups are deleted one after another, because each deleteTag flow is fully collected
        // before the next group starts.
        groupNames.forEach { groupName ->
            val teamId = selectedTeamManager.getTeamResource().id
            // Group deletion goes through deleteTag with the raw group name as the key.
            tagManagementUseCase.deleteTag(teamId, groupName).collect { result ->
                when (result) {
                    is GalvanoResult.Success -> {
                        hasChanges = true
                        successfullyDeletedGroups.add(groupName)
                    }
                    is GalvanoResult.Error -> error = result.cause
                    else -> {}
                }
            }
        }

        // One CombinedResults is emitted after every group has been tried, so a single failure
        // does not stop the remaining deletions.
        emit(CombinedResults(successfullyDeletedGroups, error))
    }

    private fun deleteTags(
        tags: List<GroupTagActionTarget>
    ) = flow<CombinedResults<List<GroupTagActionTarget>>> {

        val successfullyDeletedTags = mutableListOf<GroupTagActionTarget>()
        var error: GalvanoResultError? = null

        tags.forEach { groupTagPair ->
            val modifiedTag = groupTagPair.tag.toString()
            // The tag's string form is base64url-encoded and trimmed of surrounding whitespace
            // before it goes to deleteTagFromGroup.
            val encodedTag = EncoderUtil.base64UrlEncode(modifiedTag).trim()

            val teamId = selectedTeamManager.getTeamResource().id
            // Tags are removed through deleteTagFromGroup, not deleteTag, keyed by the group and the
            // encoded tag.
            tagManagementUseCase
                .deleteTagFromGroup(teamId, groupTagPair.groupKey, encodedTag).collect { result ->
                    when (result) {
                        is GalvanoResult.Success -> {
                            hasChanges = true
                            // The original target, not the encoded string, is recorded, so
                            // deleteItems can remove it from the local list by group key and tag.
                            successfullyDeletedTags.add(groupTagPair)
                        }
                        is GalvanoResult.Error -> error = result.cause
                        else -> {}
                    }
                }
        }

        // As with groups, the result holds every successful target plus at most one error, the
        // last one reported.
        emit(CombinedResults(successfullyDeletedTags, error))
    }

    internal fun deleteItems(
        groupNames: List<String>,
        groupTagPairs: List<GroupTagActionTarget>
    ) {
        viewModelScope.launch {
            var successfullyDeletedGroups: List<String>? = null
            var successfullyDeletedTags: List<GroupTagActionTarget>? = null
            var error: GalvanoResultError? = null

            // Marking as loading.
            mutableUiState.update {
                TagManagementUiState(
                    tagList = it.tagList,
                    isLoading = true
                )
            }

            // Both jobs are children of this coroutine, so group and tag deletions can proceed
            // concurrently.
            val job1 = launch {
                deleteGroups(groupNames).collect { results ->
                    successfullyDeletedGroups = results.data
                    results.error?.let { error = it }
                }
            }

            val job2 = launch {
                deleteTags(groupTagPairs).collect { results ->
                    successfullyDeletedTags = results.data
                    results.error?.let { error = it }
                }
            }

            // Both joins must finish before the list is pruned; otherwise the update below could
            // read results that are still null.
            job1.join()
            job2.join()

            // No matter what, we will return the original list for the user to see.
            // However, if we have a problem, an error is emitted.
            mutableUiState.update { state ->
                val tagList = state.tagList
                successfullyDeletedGroups?.forEach {
                    // The removals change the TagList held in the current state directly, and the
                    // same object is then wrapped in the new state.
                    tagList?.removeTagsGroup(it)
                }
                successfullyDeletedTags?.forEach {
                    tagList?.removeGroupTag(it.groupKey, it.tag)
                }

                TagManagementUiState(
                    tagList = tagList,
                    isLoading = false
                )
            }

            // The captured var is copied to a local val so the null check can smart-cast it.
            val deletionError = error
            if (deletionError != null)
                // At most one error is emitted even when both group and tag deletions failed, and
                // it is sent only after the pruned list has been published.
                mutableErrors.emit(RegularTagManagementError(deletionError))
        }
    }
}
