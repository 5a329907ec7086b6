/*
 * Contract for logging a response to an invitation, with an optional team id.
 */
package com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics

interface AcceptInvitationAnalytics {
    fun logInvitationResponse(invitationId: String, teamId: String?, accepted: Boolean)
}
