/*
 * Implements the invitation contract by packing the invitation id and token into one argument
 * object and passing it to the repository, whose flow is returned as is.
 */
package com.galvano.spoch.main.domain.acceptInvitation

import com.galvano.spoch.main.data.acceptInvitation.dataSource.resources.InvitationDataArgs
import com.galvano.spoch.main.data.acceptInvitation.repository.AcceptInvitationRepository
import com.galvano.spoch.models.requests.InviteAcceptBody
import kotlinx.coroutines.flow.Flow

class AcceptInvitationServiceImpl(val repository: AcceptInvitationRepository)
    : AcceptInvitationService {

    override fun fetchInvitation(invitationId: String, token: String): Flow<*> {
        val args = InvitationDataArgs(invitationId, token)
        return repository.getInvitationData(args)
    }

    override fun acceptInvitation(invitationId: String, token: String): Flow<*> {
        val args = InvitationDataArgs(invitationId, token)
        // The body is always built with the fixed value true, so callers can vary only the id and
        // token that are sent.
        val inviteAccept = InviteAcceptBody(true)
        return repository.acceptInvitation(args, inviteAccept)
    }


}
