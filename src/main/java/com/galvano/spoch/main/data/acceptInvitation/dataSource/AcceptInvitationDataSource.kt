/*
 * Declares reading and accepting a team invitation, each keyed by an id and token, with results
 * returned as a Flow whose element type is left unspecified.
 */
package com.galvano.spoch.main.data.acceptInvitation.dataSource

import com.galvano.spoch.main.data.acceptInvitation.dataSource.resources.InvitationDataArgs
import com.galvano.spoch.models.requests.InviteAcceptBody
import kotlinx.coroutines.flow.Flow

/**
 * Data source for reading and accepting team invitations
 */
interface AcceptInvitationDataSource
{
   fun getInvitationData(args: InvitationDataArgs): Flow<*>

   fun acceptInvitation(args: InvitationDataArgs, body: InviteAcceptBody): Flow<*>
}
