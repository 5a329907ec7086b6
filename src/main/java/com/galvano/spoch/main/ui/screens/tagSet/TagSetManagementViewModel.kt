/*
 * Keeps the state of a tag set management screen and loads, creates and deletes tag sets for the
 * team chosen when the view model is built. Each operation collects a flow of results from the use
 * case. On Loading and Error the state is replaced by a fresh one that carries only the loading
 * flag. On Success a new state is written that holds the result. The tagSets list copies the
 * server list: it is refilled on load, grows on create and shrinks on delete. Errors become
 * localized strings sent on messages, except a 409 on create, which asks for a refresh instead.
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TagSetManagementViewModel @Inject constructor(
    appContext: Application,
    private val tagSetUseCase: TagSetUseCase,
    selectedTeamManager: SelectedTeamManager
) : AndroidViewModel(appContext) {


    /**
     * With no replay, a message sent while nothing is collecting is dropped.
     */
    private val _messages = MutableSharedFlow<String>()
    val messages = _messages.asSharedFlow()

    private val _uiState = MutableStateFlow(TagSetManagementUiState())
    val uiState: StateFlow<TagSetManagementUiState> = _uiState.asStateFlow()

    /**
     * Elements are nullable because createTagSet appends its result data even when that data is
     * null.
     */
    val tagSets = mutableListOf<TagSet?>()

    /**
     * Read once at construction, so a team change later is not seen here; every operation needs
     * this id to be non-null.
     */
    private val teamId = selectedTeamManager.getTeamResource().id

    // HTTP 409 Conflict
    private val conflictErrorCode = 409

    /**
     * Set only by a successful create or delete, and never cleared in this class.
     */
    var dataChanged = false

    fun setDialogVisible(isEnable:Boolean) {
        // Builds a new state instead of copying, so every other field goes back to its default.
        _uiState.update { TagSetManagementUiState(isEnable = isEnable) }
    }

    /**
     * Reports a name that is already taken, as a 409 from the server does on the details screen.
     */
    fun notifyDuplicateName() {
        _uiState.update { TagSetManagementUiState(isNameAlreadyExist = true) }
    }

    fun requestRefresh(){
        // Unlike the other updates, this copies, so all other fields are kept.
        _uiState.update { it.copy(isLoading = false, needToRefresh = true) }
    }

    fun getTagSets() {
        viewModelScope.launch {
            tagSetUseCase.getTagSets(
                teamId!!
            ).collect { result ->

                when (result) {
                    is GalvanoResult.Error -> {
                        setLoading(false)
                        tagSetManagementMessageUpdate(result.cause)
                    }

                    is GalvanoResult.Loading -> {
                        setLoading(true)
                    }

                    is GalvanoResult.Success -> {
                        val data = result.data
                        if (data != null) {
                            // The list is cleared only when data is non-null; a null success
                            // leaves the list as it was but still writes null into the state.
                            tagSets.clear()
                            tagSets.addAll(data.items)
                        }
                        // The arguments are positional and map to the first two constructor
                        // parameters in their declared order.
                        _uiState.update { TagSetManagementUiState(false, data) }
                    }
                }
            }
        }
    }

    fun deleteTagSet(tagSetKey: String) {
        viewModelScope.launch {
            tagSetUseCase.deleteTagSet(
                teamId!!,
                tagSetKey
            ).collect { result ->

                when (result) {
                    is GalvanoResult.Error -> {
                        setLoading(false)
                        tagSetManagementMessageUpdate(result.cause)
                    }

                    is GalvanoResult.Loading -> {
                        setLoading(true)
                    }

                    is GalvanoResult.Success -> {
                        _uiState.update {
                            TagSetManagementUiState(isLoading = false, isDeleted = true, deletedTagSetKey = tagSetKey)
                        }
                        // Only the first entry with a matching key is removed; if none matches,
                        // the state still reports the deletion.
                        val indexToRemove = tagSets.indexOfFirst { it?.key == tagSetKey }
                        if (indexToRemove >= 0) tagSets.removeAt(indexToRemove)
                        dataChanged = true
                    }
                }
            }
        }
    }

    fun createTagSet(title: String) {
        viewModelScope.launch {
            tagSetUseCase.createTagSet(
                teamId!!,
                title
            ).collect { result ->

                when (result) {
                    is GalvanoResult.Error -> {
                        setLoading(false)
                        val cause = result.cause
                        if (cause is HttpError) {
                            // A conflict shows no message; it sets needToRefresh so the screen
                            // reloads instead.
                            if (cause.code == conflictErrorCode){
                                requestRefresh()
                            } else{
                                tagSetManagementMessageUpdate(cause)
                            }
                        } else {
                        // Causes that are not HTTP errors, such as network failures, go straight
                        // to the message mapping.
                        tagSetManagementMessageUpdate(result.cause)
                        }
                    }

                    is GalvanoResult.Loading -> {
                        setLoading(true)
                    }

                    is GalvanoResult.Success -> {
                        val data = result.data
                        dataChanged = true
                        _uiState.update { TagSetManagementUiState(isLoading = false, tagSet = data) }
                        // Appended after the state update, including when data is null.
                        tagSets.add(data)
                    }
                }

            }
        }
    }



    private fun setLoading(isLoading:Boolean) {
        // Replaces the whole state, so a Loading result clears any tagSet or deletion fields set
        // earlier.
        _uiState.update { TagSetManagementUiState(isLoading = isLoading) }
    }

    private fun tagSetManagementMessageUpdate(errorCause: GalvanoResultError) {
        // Runs in its own coroutine because emit suspends, which lets the caller's collect go on
        // without waiting.
        viewModelScope.launch {
            val context = getApplication<Application>()
            _messages.emit(
                when (errorCause) {
                    is HttpError ->{
                        context.getString(R.string.httpRequestFailed)
                    }


                    is NetworkError ->  {
                        context.getString(R.string.connectionFailed)
                    }
                    else -> context.getString(R.string.httpRequestFailed)
                }
            )
        }

    }
}
