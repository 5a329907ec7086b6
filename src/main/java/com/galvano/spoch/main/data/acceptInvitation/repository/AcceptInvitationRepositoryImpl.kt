/*
 * Forwards both invitation calls unchanged to the injected data source, so the returned Flows and
 * anything they emit or throw come straight from it.
 */
package com.galvano.spoch.main.data.acceptInvitation.repository

import com.galvano.spoch.main.data.acceptInvitation.dataSource.AcceptInvitationDataSource
import com.galvano.spoch.main.data.acceptInvitation.dataSource.resources.InvitationDataArgs
import com.galvano.spoch.models.requests.InviteAcceptBody
import kotlinx.coroutines.flow.Flow

class AcceptInvitationRepositoryImpl(private val dataSource: AcceptInvitationDataSource)
: AcceptInvitationRepository
{
   override fun getInvitationData(args: InvitationDataArgs): Flow<*>
   {
      return dataSource.getInvitationData(args)
   }

   override fun acceptInvitation(args: InvitationDataArgs, body: InviteAcceptBody): Flow<*>
   {
      // Arguments and body pass through untouched, with no validation or mapping in this layer.
      return dataSource.acceptInvitation(args, body)
   }
}
