package com.galvano.spoch.main.data.acceptInvitation.dataSource

import com.galvano.spoch.main.data.acceptInvitation.dataSource.resources.InvitationDataArgs
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import com.galvano.spoch.models.requests.InviteAcceptBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The class which implements the data source
 * for team invitations
 */
class AcceptInvitationDataSourceImpl(
   private val scope: CoroutineScope,
   private val service: AcceptInvitationRetrofitService
)
: AcceptInvitationDataSource
{
   // Both requests read the id and token from the same args, and the token always travels as a
   // query parameter.
   override fun getInvitationData(args: InvitationDataArgs): Flow<*>
   {
      // The service call runs inside transformToGalvanoResult with this scope's coroutine context.
      return transformToGalvanoResult(scope.coroutineContext) {
         // The invitation id is also sent as the inviteId query parameter
         service.getInvitation(
            invitationId = args.invitationId,
            inviteId = args.invitationId,
            token = args.token
         )
      }
   }

   override fun acceptInvitation(args: InvitationDataArgs, body: InviteAcceptBody): Flow<*>
   {
      return transformToGalvanoResult(scope.coroutineContext) {
         // Unlike getInvitation, no inviteId query parameter is sent; the path id and token alone
         // identify the invite.
         service.acceptInvitation(
            invitationId = args.invitationId,
            token = args.token,
            inviteAcceptBody = body
         )
      }
   }
}
