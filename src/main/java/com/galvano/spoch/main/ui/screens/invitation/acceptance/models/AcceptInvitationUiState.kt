/*
 * Invitation screen state: the fetched invite response plus a loading flag.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance.models

import com.galvano.spoch.models.response.invite.InviteGetResponse

data class AcceptInvitationUiState(
    val response: InviteGetResponse? = null,
    val isLoading: Boolean = false
){
    /**
     * Both stay null while response is null and are read once, when the state is built.
     */
    val team = response?.team
    val admin = response?.admin
}
