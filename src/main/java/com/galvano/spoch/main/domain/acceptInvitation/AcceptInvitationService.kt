/*
 * Contract for loading an invitation and for accepting it, each keyed by invitation id and token,
 * with results returned as flows.
 */
package com.galvano.spoch.main.domain.acceptInvitation

import kotlinx.coroutines.flow.Flow

interface AcceptInvitationService {

    fun fetchInvitation(invitationId: String, token: String): Flow<*>
    fun acceptInvitation(invitationId: String, token: String): Flow<*>

}
