/*
 * Drives a screen that either creates a new team or edits an existing one. All screen data lives
 * in one EditTeamUiState held by a StateFlow, which is exposed read-only, writable and as
 * LiveData, while one-off messages go out through a SharedFlow of EditTeamViewModelEvent. Each
 * input handler (name, goal title, goal date, public flag, cover image) changes the team resource
 * or state and then calls updateSaveEnabled to recompute isValid against savedTeam. onClickSave
 * branches on the state's mode, calls the create or edit use case, and then fetches the user team.
 * On success it emits TeamCreated or TeamUpdated, and on any failure it emits Error with a
 * localized message.
 */
package com.galvano.spoch.main.ui.screens.editTeam

import android.app.Application
import android.net.Uri
import android.text.Editable
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.domain.analytics.HSENAnalyticsLogger
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.domain.editTeam.EditTeamUseCase
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.utils.BitmapUtil
import com.galvano.spoch.utils.FileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import com.galvano.spoch.utils.MyDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EditTeamViewModel @Inject constructor(
    private val editTeamUseCase: EditTeamUseCase,
    private val userTeamRepository: UserTeamRepository,
    private val selectedTeamManager: SelectedTeamManager,
    private val analyticsLogger: HSENAnalyticsLogger,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Every handler replaces this value through update with a copy of the previous state, so
     * concurrent callers such as the encoder callback do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(EditTeamUiState())
    val uiState = _uiState.asStateFlow()

    /** The writable state, for the fragment that fills it from its arguments. */
    val uiStateFlow get() = _uiState
    /**
     * LiveData view of the same flow for LiveData observers; asLiveData collects the flow only
     * while the LiveData has active observers.
     */
    val uiStateLd = _uiState.asLiveData()

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is lost, and emit
     * suspends until current collectors take it, which is why every emit below runs inside a
     * coroutine.
     */
    private val _events = MutableSharedFlow<EditTeamViewModelEvent>()
    val events = _events.asSharedFlow()

    // Team as originally loaded; used to detect whether anything was changed.
    var savedTeam: TeamResource? = null

    /**
     * Network failures get the network-specific message, and every other GalvanoResultError falls
     * back to the generic unknown-error string.
     */
    private fun resolveErrorMessage(error: GalvanoResultError): String {
        return when (error) {
            is NetworkError -> getApplication<Application>().getString(R.string.something_went_wrong_network)
            else -> getApplication<Application>().getString(R.string.unknown_error)
        }
    }

    /**
     * Recomputes isValid from the current resource, the pending cover data and savedTeam; the
     * handlers call it as a separate update after their own change.
     */
    private fun updateSaveEnabled() {
        _uiState.update { currentState ->
            val resource = currentState.teamResource
            val coverData = currentState.teamCoverData

            // All four fields must match savedTeam and no new cover may be pending for this to
            // count as unchanged. Any picked cover counts as a change, even the same image. If
            // savedTeam is null, only a resource with all four compared fields null matches, and a
            // null hideEditorNames never equals a resource's Boolean. Because the handlers mutate
            // the resource in place, a change is only seen if savedTeam is a separate instance.
            val noChangeComparedToSaved = resource?.name == savedTeam?.name &&
                    resource?.goalTitle == savedTeam?.goalTitle &&
                    resource?.goalDate == savedTeam?.goalDate &&
                    resource?.hideEditorNames == savedTeam?.hideEditorNames &&
                    coverData == null
            // Save is disabled if nothing changed, the name is blank, only one of goal title and
            // goal date is set, or there is neither an existing picture URL nor new cover data.
            // Example: name "Runners", goal title "10k" and no date gives title non-blank with a
            // null date, so hasError is true.
            val hasError =
                noChangeComparedToSaved ||
                        resource?.name.isNullOrBlank() ||
                        ((resource?.goalTitle.isNullOrBlank() && resource?.goalDate != null) ||
                                (resource?.goalDate == null && !resource?.goalTitle.isNullOrBlank())) ||
                        (resource?.picture?.url == null && coverData == null)

            currentState.copy(
                isValid = !hasError
            )
        }
    }

    fun onNameChanged(name: Editable?) {
        val newName = name.toString()
        _uiState.update {
            // apply mutates the existing TeamResource in place and hands the same reference to
            // copy.
            it.copy(teamResource = it.teamResource?.apply {
                this.name = newName
            })
        }
        updateSaveEnabled()
    }

    fun onGoalTitleChanged(goalTitle: Editable?) {
        val newGoalTitle = goalTitle.toString()
        // A blank goal title disables the date control.
        val enabled = newGoalTitle.isNotBlank()
        _uiState.update {
            val resource = it.teamResource?.apply {
                this.goalTitle = newGoalTitle
            }
            var date = it.goalDate
            // Clearing the title also drops the date from both the state text and the resource, so
            // the "title and date both set or both absent" rule stays satisfied. Example: a title
            // of "  " gives enabled = false, so the state goalDate and the resource goalDate both
            // become null.
            if (!enabled) {
                date = null
                resource?.goalDate = null
            }
            it.copy(
                teamResource = resource, dateEnabled = enabled, goalDate = date
            )
        }
        updateSaveEnabled()
    }

    /**
     * Loads a picked image as the cover. If the URI resolves to no path or an empty path, nothing
     * happens. Otherwise the image is decoded, shown at once as a bitmap, and then base64-encoded
     * asynchronously into teamCoverData, which is what save sends.
     */
    fun updateTeamCover(imageUri: Uri, coverImageHeight: Int) {
        val context = getApplication<Application>().applicationContext

        context.let { ctx ->
            FileUtils.getPath(ctx, imageUri)?.takeIf { it.isNotEmpty() }?.let { path ->

                val width = (coverImageHeight * 1.5).toInt()
                // Requests a square sample of 1.5 times the view height, e.g. a height of 400
                // gives 600 by 600.
                val bitmap = BitmapUtil.decodeSampledBitmap(width, width, path)

                // Frees the previous preview bitmap's pixels before it is replaced, so that bitmap
                // must not be drawn afterwards.
                _uiState.value.teamCoverBitmap?.recycle()
                _uiState.update {
                    it.copy(teamCoverBitmap = bitmap)
                }

                // Until onDataLoaded fires, teamCoverData keeps its old value, so the new cover
                // does not yet count toward validity or the save payload.
                val bitmapDL = BitmapUtil.BitmapBased64Encoder(bitmap,
                    object : BitmapUtil.BitmapBased64Encoder.OnBitmapBased64DataLoadedListener {
                        override fun onDataLoaded(base64: String) {

                            _uiState.update {
                                it.copy(teamCoverData = base64)
                            }
                            updateSaveEnabled()
                        }

                        // A failed encoding leaves no cover data, reports the failure as an Error
                        // event and rechecks validity, so save can become disabled.
                        override fun onDataLoadFailed() {

                            _uiState.update {
                                it.copy(teamCoverData = null)
                            }
                            // emit suspends, so it needs a coroutine even though the callback
                            // itself is not suspending.
                            viewModelScope.launch {
                                val errorMessage =
                                    ctx.resources.getString(R.string.image_failed_to_load_please_try_another_image)
                                _events.emit(EditTeamViewModelEvent.Error(errorMessage))
                            }
                            updateSaveEnabled()
                        }

                    })
                bitmapDL.encode()
            }
        }
    }

    /**
     * Applies the date picked in the goal date dialog (EditTeamDateSetListener): the team takes
     * the date in place and the state its localized text, then validity is checked again.
     */
    fun onGoalDateSet(date: Date) {
        // The Date is stored on the resource in place, while the state keeps only the localized
        // display text.
        _uiState.update { state ->
            val team = state.teamResource
            team?.setGoalDate(date)
            state.copy(
                teamResource = team,
                goalDate = MyDateFormat.formatLocalized(date, getApplication<Application>().applicationContext)
            )
        }
        updateSaveEnabled()
    }

    /**
     * true sets hideEditorNames and picks the team_public_publish_feed text, and false picks
     * team_hides_feed. The message is stored in the state alongside the flag.
     */
    fun setPublicFlag(flag: Boolean) {
        val message = if (flag) R.string.team_public_publish_feed else R.string.team_hides_feed
        _uiState.update {
            it.copy(teamResource = it.teamResource?.apply {
                hideEditorNames = flag
            }, editorNameMessage = getApplication<Application>().getString(message))
        }
        updateSaveEnabled()
    }

    /**
     * Sends the current state to the use case that matches its mode. It does not check isValid
     * itself, and a null teamResource makes either mode do nothing.
     */
    fun onClickSave() {
        val state = uiState.value
        val resource = state.teamResource
        val application = getApplication<Application>()
        val context = application.applicationContext

        state.let { currentState ->

            when (currentState.mode) {

                EditTeamMode.CREATE -> {
                    if (resource != null) {

                        // The goal is kept only when the title is non-blank and a date is set, and
                        // the date is kept only when the title survived. Example: title "10k" with
                        // no date sends both as null, so the team is created without a goal.
                        val goalText = resource.goalTitle?.takeIf { text ->
                            text.isNotBlank() && resource.goalDate != null
                        }
                        val goalDate = resource.goalDate?.takeIf { date ->
                            goalText != null && date != null
                        }
                        // Holds the base64 cover string produced by updateTeamCover, not a Bitmap.
                        val comboBitmap = currentState.teamCoverData

                        // Creating requires a cover; without encoded cover data, an Error event
                        // asks the user to set one and nothing is sent.
                        if (comboBitmap != null) {
                            viewModelScope.launch {
                                // name must be non-null here or the non-null assertion throws. The
                                // flow can emit Loading, Success and Error, and each case updates
                                // isLoading.
                                editTeamUseCase.createTeam(
                                    resource.name!!,
                                    goalText,
                                    goalDate,
                                    comboBitmap
                                )
                                    .collect { result: GalvanoResult<TeamResource> ->

                                        when (val e = result) {

                                            is GalvanoResult.Success<*> -> {
                                                val createdTeam = e.data as TeamResource

                                                // After creation succeeds, the user-team record for
                                                // the new id is fetched. Its Loading results are
                                                // ignored, so isLoading stays true until this inner
                                                // flow succeeds or fails.
                                                userTeamRepository.getUserTeam(
                                                    GetUserTeamRequest(createdTeam.id!!)
                                                )
                                                    .collect { userResult ->

                                                        when (val us = userResult) {

                                                            is GalvanoResult.Success<*> -> {
                                                                // The created team replaces the edited resource in
                                                                // the state before TeamCreated is emitted.
                                                                _uiState.update {
                                                                    it.copy(
                                                                        teamResource = createdTeam,
                                                                        isLoading = false,
                                                                    )
                                                                }
                                                                _events.emit(
                                                                    EditTeamViewModelEvent.TeamCreated(
                                                                        us.data as UserTeamResource
                                                                    )
                                                                )
                                                            }

                                                            is GalvanoResult.Error -> {
                                                                _uiState.update {
                                                                    it.copy(isLoading = false)
                                                                }
                                                                _events.emit(
                                                                    EditTeamViewModelEvent.Error(
                                                                        resolveErrorMessage(us.cause)
                                                                    )
                                                                )
                                                            }

                                                            is GalvanoResult.Loading -> {}
                                                        }
                                                    }
                                            }

                                            is GalvanoResult.Loading -> {
                                                _uiState.update { it.copy(isLoading = true) }
                                            }

                                            is GalvanoResult.Error -> {
                                                _uiState.update { it.copy(isLoading = false) }
                                                _events.emit(
                                                    EditTeamViewModelEvent.Error(resolveErrorMessage(e.cause))
                                                )
                                            }
                                        }
                                    }
                            }
                        } else {
                            viewModelScope.launch {
                                val errorMessage =
                                    context.resources.getString(R.string.please_set_team_cover_to_continue)
                                _events.emit(EditTeamViewModelEvent.Error(errorMessage))
                            }
                        }
                    }
                }

                // Editing sends the goal fields as they are, without the filtering CREATE applies.
                // teamCoverData is null when no new cover was picked, and hideEditorNames is sent
                // with the rest of the fields.
                EditTeamMode.EDIT -> {
                    if (resource != null) {
                        viewModelScope.launch {
                            editTeamUseCase.editTeam(
                                resource.id!!,
                                resource.name!!,
                                resource.goalTitle,
                                resource.goalDate,
                                currentState.teamCoverData,
                                resource.hideEditorNames
                            ).collect { result: GalvanoResult<TeamResource> ->
                                when (val e = result) {
                                    is GalvanoResult.Success<*> -> {
                                        val resultEdit = e.data as TeamResource
                                        // The user team is fetched by the id of the resource being
                                        // edited, not by the id returned from the edit.
                                        userTeamRepository.getUserTeam(GetUserTeamRequest(resource.id!!))
                                            .collect { result2 ->
                                                when (val e2 = result2) {
                                                    is GalvanoResult.Success<*> -> {
                                                        _uiState.update {
                                                            it.copy(
                                                                teamResource = resultEdit,
                                                                isLoading = false,
                                                            )
                                                        }
                                                        // Analytics encodes the flag as 1 when editor names
                                                        // are hidden and 0 otherwise, e.g. hideEditorNames =
                                                        // true logs state 1 with the team id.
                                                        val editorNameStateInt =
                                                            if (resultEdit.hideEditorNames) 1 else 0
                                                        analyticsLogger.eventTracker.logEventWithBundle(
                                                            AnalyticsEventType.HsenStateChange, bundleOf(
                                                                "state" to editorNameStateInt,
                                                                "team_id" to resultEdit.id!!
                                                            )
                                                        )

                                                        // The updated user team is stored as the selected
                                                        // team before TeamUpdated is emitted, so collectors
                                                        // of the event already see the stored version.
                                                        selectedTeamManager.teamManager.saveTeam(e2.data as UserTeamResource)
                                                        _events.emit(
                                                            EditTeamViewModelEvent.TeamUpdated(
                                                                e2.data as UserTeamResource
                                                            )
                                                        )
                                                    }

                                                    is GalvanoResult.Loading -> {}
                                                    is GalvanoResult.Error -> {
                                                        _uiState.update {
                                                            it.copy(isLoading = false)
                                                        }
                                                        _events.emit(
                                                            EditTeamViewModelEvent.Error(
                                                                resolveErrorMessage(e2.cause)
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                    }

                                    is GalvanoResult.Loading -> {
                                        // Shows progress while the edit request is running; the
                                        // success path clears it only after the user-team fetch
                                        // succeeds.
                                        _uiState.update {
                                            it.copy(isLoading = true)
                                        }
                                    }

                                    is GalvanoResult.Error -> {
                                        // A failed edit clears progress and reports the mapped
                                        // message, without fetching the user team.
                                        _uiState.update {
                                            it.copy(isLoading = false)
                                        }
                                        _events.emit(
                                            EditTeamViewModelEvent.Error(
                                                resolveErrorMessage(e.cause)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
