/*
 * Sealed set of one-off invitation-acceptance outcomes: a successful join carries the team
 * resource, a general error carries a message, and declining or failing to load carries nothing.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance.models

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource

sealed class AcceptInvitationEvents {
    data class SuccessfullyJoin(val teamResource: TeamResource): AcceptInvitationEvents()
    object Declined: AcceptInvitationEvents()
    object ErrorGettingInvitationData: AcceptInvitationEvents()
    data class ErrorOccurred(val errorMessage: String) : AcceptInvitationEvents()
}
