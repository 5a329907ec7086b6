/*
 * Runs the invitation acceptance screen: start loads the invitation through
 * AcceptInvitationService and maps each Loading, Error or Success emission into uiState, and
 * joinTeam accepts it and, on success, loads the user's team, saves it, resets the tag list and
 * emits SuccessfullyJoin. Lasting screen data goes through the uiState StateFlow, while one-shot
 * outcomes such as errors and a finished join go through the events SharedFlow. start must run
 * first, because joinTeam and trackInvitation read the stored arguments, and fetchUserTeamResource
 * reads the team id from uiState, so the invitation data should be loaded before joining.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.applications.singletons.TagListManager
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.main.core.TeamManager
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.acceptInvitation.AcceptInvitationService
import com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics.AcceptInvitationAnalytics
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationArguments
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationEvents
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationUiState
import com.galvano.spoch.models.response.invite.InviteGetResponse
import com.galvano.spoch.utils.CrashlyticsLogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AcceptInvitationViewModel @Inject constructor(
    private val teamManager: TeamManager,
    private val invitationService: AcceptInvitationService,
    private val userTeamRepository: UserTeamRepository,
    private val analytics: AcceptInvitationAnalytics,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Set only by start with non-null arguments; while it is null, joinTeam returns at once and
     * trackInvitation logs nothing.
     */
    private var arguments: AcceptInvitationArguments? = null

    /**
     * With the default zero replay, an event emitted while nothing is collecting is dropped rather
     * than buffered.
     */
    private val mutableEvents = MutableSharedFlow<AcceptInvitationEvents>()
    private val mutableUiState = MutableStateFlow(AcceptInvitationUiState())
    val events = mutableEvents.asSharedFlow()
    val uiState = mutableUiState.asStateFlow()

    fun start(arguments: AcceptInvitationArguments?) {
        // A null argument is ignored, so arguments from an earlier call stay in place and no fetch
        // is started.
        if (arguments == null) return
        this.arguments = arguments

        viewModelScope.launch {
            invitationService.fetchInvitation(arguments!!.invitationId, arguments!!.invitationToken)
                .collect { result ->
                    when (result) {
                        is GalvanoResult.Loading -> mutableUiState.update {
                            // Loading builds a fresh state instead of copying, so any invitation
                            // shown before is cleared while the fetch runs.
                            AcceptInvitationUiState(
                                isLoading = true
                            )
                        }
                        is GalvanoResult.Error -> {
                            // The state is replaced here too, so a failed fetch leaves no
                            // invitation data, and the error is reported through the event flow.
                            mutableUiState.update { AcceptInvitationUiState(isLoading = false) }
                            sendEvent(AcceptInvitationEvents.ErrorGettingInvitationData)
                        }

                        is GalvanoResult.Success<*> -> mutableUiState.update {
                            // The untyped payload is cast to a nullable InviteGetResponse; a
                            // payload of any other type throws ClassCastException inside the
                            // coroutine.
                            AcceptInvitationUiState(
                                response = result.data as InviteGetResponse?
                            )
                        }
                    }
                }
        }
    }

    /**
     * Each emission of the accept flow is handled in turn; only Success goes on to
     * fetchUserTeamResource, which runs in its own coroutine.
     */
    fun joinTeam() {
        if (arguments == null) return
        viewModelScope.launch {
            invitationService.acceptInvitation(
                arguments!!.invitationId,
                arguments!!.invitationToken
            ).collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> mutableUiState.update { it.copy(isLoading = true) }
                    is GalvanoResult.Error -> {
                        mutableUiState.update { it.copy(isLoading = false) }
                        val context = SpochApplication.getInstance()
                        var errorMsg = context.getString(R.string.common_error_occurred_try_again)
                        try {
                            // Handle specific error messages.
                            if (result.message.contains("MAX_MEMBERS_REACHED")) {
                                errorMsg = context.getString(R.string.team_max_members_text)
                            } else if (result.message.contains("MAX_READONLY_REACHED")) {
                                errorMsg = context.getString(R.string.team_max_readonly_members_text)
                            } else {
                                // Only errors that match neither limit are logged to Crashlytics,
                                // with a generic exception tagged "Acceptance" alongside the
                                // message.
                                CrashlyticsLogUtil.logError("Acceptance", result.message)
                                CrashlyticsLogUtil.logException(null, Exception("Acceptance"))
                            }
                        } catch (e: IOException) {
                            // An IOException from the block above is logged, and the message
                            // chosen so far is still sent below.
                            CrashlyticsLogUtil.logError("Acceptance", "IOException : " + e.message)
                            CrashlyticsLogUtil.logException(null, e)
                        }
                        // Every error path ends here, so the screen always gets one ErrorOccurred
                        // event, with the generic text unless a limit matched.
                        sendEvent(AcceptInvitationEvents.ErrorOccurred(errorMsg))
                    }

                    is GalvanoResult.Success<*> -> fetchUserTeamResource()
                }
            }
        }
    }

    private fun fetchUserTeamResource() {
        viewModelScope.launch {
            // The team id comes from the current uiState; if team is null, the !! throws before
            // any request is made.
            userTeamRepository.getUserTeam(
                GetUserTeamRequest(
                    Objects.requireNonNull<String>(
                        uiState.value.team!!.id
                    )
                )
            ).collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> mutableUiState.update { it.copy(isLoading = true) }
                    is GalvanoResult.Error -> {
                        mutableUiState.update { it.copy(isLoading = false) }
                        val context = SpochApplication.getInstance()
                        sendEvent(
                            AcceptInvitationEvents.ErrorOccurred(
                                context.getString(
                                    R.string.common_error_occurred_try_again
                                )
                            )
                        )
                    }

                    is GalvanoResult.Success<*> -> {
                        // Loading is cleared even when data is null, but then no event follows and
                        // the screen gets no join result.
                        mutableUiState.update { it.copy(isLoading = false) }
                        if (result.data != null) {
                            val userTeamResource =
                                result.data as UserTeamResource
                            // The team is saved before SuccessfullyJoin is emitted, so collectors
                            // of that event find the new team already stored.
                            teamManager.saveTeam(userTeamResource)
                            // Reset tag list manager
                            TagListManager.getInstance().tagList = null
                            sendEvent(
                                AcceptInvitationEvents.SuccessfullyJoin(
                                    userTeamResource.team
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports whether the user joined, but only once arguments with an invitation id exist; the
     * team id falls back to an empty string while no team is loaded.
     */
    fun trackInvitation(joined: Boolean) {
        arguments?.invitationId?.let {
            val teamId: String = uiState.value.team?.id ?: ""
            analytics.logInvitationResponse(
                invitationId = it,
                teamId = teamId,
                accepted = joined
            )
        }
    }

    /**
     * Sends event to event channel.
     */
    fun sendEvent(event: AcceptInvitationEvents) {
        // Each event is emitted in its own coroutine, so callers never suspend, even when a
        // collector is slow.
        viewModelScope.launch { mutableEvents.emit(event) }
    }

    companion object

}
