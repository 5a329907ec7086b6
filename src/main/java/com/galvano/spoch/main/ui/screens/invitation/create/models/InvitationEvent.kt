/*
 * One-off messages from the invitation logic for the UI to show.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.models

sealed class InvitationEvent {
    data class ShowErrorMessage(val message: String) : InvitationEvent()
}
