/*
 * Repository contract matching the invitation data source, exposing reading and accepting an
 * invitation as untyped Flows.
 */
package com.galvano.spoch.main.data.acceptInvitation.repository

import com.galvano.spoch.main.data.acceptInvitation.dataSource.resources.InvitationDataArgs
import com.galvano.spoch.models.requests.InviteAcceptBody
import kotlinx.coroutines.flow.Flow

interface AcceptInvitationRepository
{
   fun getInvitationData(args: InvitationDataArgs): Flow<*>

   fun acceptInvitation(args: InvitationDataArgs, body: InviteAcceptBody): Flow<*>
}
