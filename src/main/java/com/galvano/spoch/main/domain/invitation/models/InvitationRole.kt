/*
 * Holds a role's display name together with an enabled flag.
 */
package com.galvano.spoch.main.domain.invitation.models

data class InvitationRole(
    val displayName: String,
    val enabled: Boolean
)
