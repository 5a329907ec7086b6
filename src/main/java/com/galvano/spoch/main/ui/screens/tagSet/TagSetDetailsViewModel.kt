/*
 * Loads and renames one tag set for the currently selected team and exposes the outcome as a
 * single UI state flow. Each call launches a coroutine in viewModelScope that collects the use
 * case's result flow and maps its loading, success and error emissions onto TagSetDetailsUiState.
 * showError turns errors into localized messages, except a rename conflict, which raises its own
 * flag. Writes go through _uiStateFlow while screens observe the read-only uiState.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.domain.tagSet.TagSetUseCase
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tags.list.TagList
import com.galvano.spoch.models.tags.refactor.TagBase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
public open class TagSetDetailsViewModel @Inject constructor(
    private val tagSetUseCase: TagSetUseCase,
    selectedTeamManager: SelectedTeamManager,
    appContext: Application
) : AndroidViewModel(appContext) {
    val _uiStateFlow = MutableStateFlow(TagSetDetailsUiState())
    public val uiState: StateFlow<TagSetDetailsUiState> = _uiStateFlow.asStateFlow()
    /**
     * The team id is read once when the view model is created, so every request from this instance
     * uses that team.
     */
    private val teamId = selectedTeamManager.getTeamResource().id
    val tagSets = mutableListOf<TagBase>()
    var filteredTagSets = mutableListOf<TagSet?>()
    private val CONFLICT_STATUS_CODE = 409
    val defaultValue = "default"

    public var tagList: TagList? = null
    public var selectedTagSet: TagSet? = null
    public var nameUpdated: Boolean = false
    /**
     * Each call starts a new collection without cancelling an earlier one, so overlapping calls
     * can both update the state in the order their results arrive.
     */
    public fun getTagSetDetailsResponse(selectedTagSet: TagSet) {
        viewModelScope.launch {
            val response = tagSetUseCase.getTagSetDetails(teamId, selectedTagSet.key)
            response.collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> {
                        // Replaces the whole state rather than copying current, so any earlier
                        // message or name-conflict flag is cleared while loading.
                        _uiStateFlow.update { current ->
                            TagSetDetailsUiState().copy(isLoading = true)
                        }
                    }

                    is GalvanoResult.Success -> {
                        val data = result.data
                        // Success also starts from a fresh state, keeping only the loaded details,
                        // which must be a TagSet for the cast to succeed.
                        _uiStateFlow.update { current ->
                            TagSetDetailsUiState().copy(tagSetDetails = data as TagSet)
                        }
                    }

                    is GalvanoResult.Error -> {
                        val error = result.cause
                        showError(error)
                    }

                }
            }
        }
    }


    private fun showError(error: GalvanoResultError) {
        // HttpError and any unlisted error share the generic message; only NetworkError gets the
        // no-network text.
        val message = when (error) {
            is HttpError -> {
                getApplication<Application>().getString(R.string.error_something_went_wrong)
            }

            is NetworkError -> {
                getApplication<Application>().getString(R.string.no_network_error)
            }

            else -> {
                getApplication<Application>().getString(R.string.error_something_went_wrong)
            }
        }
        // Unlike the loading and success branches, this keeps the current state and only clears
        // isLoading and sets the message.
        _uiStateFlow.update { current ->
            current.copy(isLoading = false, message = message)
        }
    }

    /**
     * Filters the tags shown by the adapter; the adapter narrows from its current results when the
     * query extends the previous one.
     */
    public fun searchTagSet(query: String, adapter: TagSetManagementTagListAdapter) {
        adapter.setFilter(query)
    }

    /**
     * Renaming goes through renameTagSet with the whole tag set.
     */
    public fun updateTagSetName(tagSetDetails: TagSet, previousName: String) {
        // previousName is not sent anywhere; it is kept only so the error branch can put the old
        // name back on selectedTagSet.
        viewModelScope.launch {
            val response = tagSetUseCase.renameTagSet(teamId, tagSetDetails)
            response.collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> {
                        _uiStateFlow.update { current ->
                            TagSetDetailsUiState().copy(isLoading = true)
                        }
                    }

                    is GalvanoResult.Success -> {
                        val data = result.data
                        // A success with null data leaves both the state and nameUpdated
                        // untouched.
                        if (data != null) {
                            nameUpdated = true
                            _uiStateFlow.update { current ->
                                TagSetDetailsUiState().copy(tagSetDetails = data as TagSet)
                            }
                        }

                    }

                    is GalvanoResult.Error -> {
                        // Restore the old name since the update failed
                        selectedTagSet?.name = previousName
                        val error = result.cause
                        if (error is HttpError) {
                            // A 409 response means the name is taken: it sets isNameAlreadyExist
                            // and clears isLoading without a message, while any other status, such
                            // as 500, goes to showError for the generic text.
                            if (error.code == CONFLICT_STATUS_CODE)
                                _uiStateFlow.update { current ->
                                    current.copy(isLoading = false, isNameAlreadyExist = true)
                                }
                            else
                                showError(result.cause)
                        } else
                            showError(result.cause)
                    }

                }
            }
        }
    }
}
