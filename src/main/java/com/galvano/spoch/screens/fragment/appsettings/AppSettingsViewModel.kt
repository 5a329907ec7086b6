/*
 * Holds the settings screen state and sends one-shot events to it. At creation it starts copying
 * the meeting mode flag from MeetingModeService into the UI state for the whole life of the view
 * model. fetch loads the user's team and decides from it whether notifications may be shown. Both
 * paths change state through update with copy, so each writes only its own field.
 */
package com.galvano.spoch.screens.fragment.appsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.core.FirebaseAppInstanceIdManager
import com.galvano.spoch.main.core.LoggedInUserSession
import com.galvano.spoch.main.core.TeamManager
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService
import com.galvano.spoch.screens.fragment.appsettings.model.AppSettingEvent
import com.galvano.spoch.screens.fragment.appsettings.model.AppSettingsFragmentState
import com.galvano.spoch.utils.GraduatedUserChecker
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
class AppSettingsViewModel @Inject constructor(
    val meetingModeService: MeetingModeService,
    private val userTeamRepository: UserTeamRepository,
    val teamManager: TeamManager,
    val appInstanceIdManager: FirebaseAppInstanceIdManager,
    @LoggedInUserSession val userSession: UserSession
) : ViewModel() {

    /**
     * With no replay and no extra buffer, emit suspends until every current collector has taken
     * the event, and an event sent while nothing collects is dropped.
     */
    private val eventFlowImpl: MutableSharedFlow<AppSettingEvent> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 0)
    val events = eventFlowImpl.asSharedFlow()

    fun sendEvent(event: AppSettingEvent) {
        // Launching in viewModelScope keeps callers from suspending, and a pending emit is
        // cancelled when the view model is cleared.
        viewModelScope.launch { eventFlowImpl.emit(event) }
    }

    val mutableUiState = MutableStateFlow(AppSettingsFragmentState())
    val uiState: StateFlow<AppSettingsFragmentState> = mutableUiState.asStateFlow()

    var teamId: String = ""

    init {
        viewModelScope.launch {
            // Each new value replaces only isMeetingModeEnabled, so this update never overwrites
            // the notification flag set by fetch.
            meetingModeService.meetingModeState.collect { isMeetingModeEnabled ->
                mutableUiState.update { it.copy(isMeetingModeEnabled = isMeetingModeEnabled) }
            }
        }
    }

    /**
     * Each call starts a new collection, so calling it again leaves earlier ones running alongside
     * it; Loading and Error results leave the state unchanged.
     */
    fun fetch(teamId: String) {
        viewModelScope.launch {
            userTeamRepository.getUserTeam(GetUserTeamRequest(teamId))
                .collect { result ->
                    when (result) {
                        is GalvanoResult.Loading -> {}
                        is GalvanoResult.Success -> {
                            mutableUiState.update {
                                // The flag is true only when GraduatedUserChecker.isNotGraduated
                                // returns false; the cast throws if the data is not a
                                // UserTeamResource.
                                it.copy(
                                    canDisplayNotifications = !GraduatedUserChecker.isNotGraduated(
                                        result.data as UserTeamResource
                                    )
                                )
                            }
                        }

                        is GalvanoResult.Error -> {}
                    }
                }
        }
    }
}
