/*
 * Backs the create-invitation screen by loading team and role data for the logged-in user's team
 * into one state flow. It then watches the selected role display name and requests an invitation
 * link for each new non-null value. Both service calls emit loading, success or error results,
 * which are folded into the state. Errors are also sent out as one-off message events. The role
 * watcher is fed by selectRole and by the default role set after a successful team load.
 */
package com.galvano.spoch.main.ui.screens.invitation.create

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.main.core.LoggedInUserSession
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.invitation.InvitationService
import com.galvano.spoch.main.domain.invitation.models.InvitationRole
import com.galvano.spoch.main.domain.invitation.models.TeamAndRoleData
import com.galvano.spoch.models.common.InviteUrl
import com.galvano.spoch.main.ui.screens.invitation.create.models.CreateInvitationState
import com.galvano.spoch.main.ui.screens.invitation.create.models.InvitationEvent
import com.galvano.spoch.utils.TeamRolesUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateInvitationViewModel @Inject constructor(
    private val invitationService: InvitationService,
    @LoggedInUserSession
    private val userSession: UserSession,
    private val application: Application,
): AndroidViewModel(application) {

    /**
     * Buffered so that error events sent before the UI starts collecting are kept; receiveAsFlow
     * hands each event to one collector only.
     */
    private val eventChannel = Channel<InvitationEvent>(Channel.BUFFERED)
    val events: Flow<InvitationEvent> = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(CreateInvitationState())
    val state: StateFlow<CreateInvitationState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // The non-null assertion throws if the session has no teamId; the result flow is
            // collected for as long as the view-model scope lives.
            invitationService.getTeamAndRoleData(userSession.copyData().teamId!!).collect {
                when(it) {
                    is GalvanoResult.Error -> {
                        // Replaces the whole state with defaults, so data loaded earlier is
                        // dropped along with the loading flag.
                        mutableState.value = CreateInvitationState(isLoading = false)
                        eventChannel.send(InvitationEvent.ShowErrorMessage(application.getString(R.string.unexpected_error),))
                    }
                    is GalvanoResult.Loading -> {
                        mutableState.value = CreateInvitationState(isLoading = true)
                    }
                    is GalvanoResult.Success<*> -> {
                        // A success whose payload is not TeamAndRoleData is ignored, leaving the
                        // state unchanged, including a true isLoading.
                        val data = it.data as? TeamAndRoleData ?: return@collect
                        // Builds a fresh state, so invitationUrl returns to its default; a role
                        // the user already chose is kept, and only a null selection falls back to
                        // the display name for "member".
                        mutableState.update { currentState ->
                            CreateInvitationState(
                                roleNames = data.roles.items.map { role ->
                                    InvitationRole(TeamRolesUtil.getRoleDisplayName(role.name), true)
                                },
                                currentMembers = data.availableSupporters.toString(),
                                limitMembers = data.memberLimit.toString(),
                                currentSupporters = data.supporterCount.toString(),
                                limitSupporters = data.supporterLimit.toString(),
                                isLoading = false,
                                selectedRoleDisplayName = currentState.selectedRoleDisplayName
                                    ?: TeamRolesUtil.getRoleDisplayName("member"),
                                teamName = data.teamName
                            )
                        }
                    }
                }
            }
        }

        // Request a new invitation link whenever the selected role changes
        viewModelScope.launch {
            // distinctUntilChanged stops updates to other fields, or reselecting the same role,
            // from triggering another request; filterNotNull skips a cleared selection.
            state.map { it.selectedRoleDisplayName }.distinctUntilChanged().filterNotNull().collect {
                getInvitationUrl(it)
            }
        }
    }

    /**
     * Applies the role picked in the option dialog; the new display name requests a new link.
     */
    fun selectRole(roleDisplayName: String?) {
        // Passing null clears the selection without requesting a link, so the last invitationUrl
        // stays in the state.
        mutableState.update { it.copy(selectedRoleDisplayName = roleDisplayName) }
    }

    /**
     * Each call launches its own coroutine and earlier requests are not cancelled, so whichever
     * request finishes last sets invitationUrl.
     */
    private fun getInvitationUrl(roleDisplayName: String) = viewModelScope.launch {
        // Turns the shown label back into the role key that the service expects.
        val roleKey = TeamRolesUtil.getRoleKeyFromLabel(roleDisplayName)
        invitationService.getInviteUrl(roleKey, userSession.copyData().teamId!!).collect {
            when(it) {
                is GalvanoResult.Error -> {
                    // Unlike the team load, an error here only clears the loading flag and keeps
                    // the team data and any previous link.
                    mutableState.update { currentState -> currentState.copy(isLoading = false) }
                    eventChannel.send(InvitationEvent.ShowErrorMessage(application.getString(R.string.popup_error_retrieving_invitation)))
                }
                is GalvanoResult.Loading -> { mutableState.update { currentState -> currentState.copy(isLoading = true) } }
                is GalvanoResult.Success<*> -> {
                    // A success without an InviteUrl payload is ignored, leaving isLoading as it
                    // was.
                    val inviteUrl = it.data as? InviteUrl ?: return@collect
                    mutableState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            invitationUrl = inviteUrl.url
                        )
                    }
                }
            }
        }
    }
}
