/*
 * Invitation-acceptance arguments: the invitation's id, token and reseller strings, carried as a
 * BaseModel data class.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance.models

import com.galvano.spoch.models.BaseModel

data class AcceptInvitationArguments(
    val invitationId: String,
    val invitationToken: String,
    val invitationReseller: String,
): BaseModel() {

    companion object
}
