/*
 * Retrofit interface for the team-invite endpoint: a GET reads an invite and a PATCH accepts it,
 * both at the same path keyed by invitation id and authorised by a token query parameter. Both
 * suspend and return Retrofit Response wrappers, so HTTP error statuses arrive as unsuccessful
 * responses rather than thrown exceptions.
 */
package com.galvano.spoch.main.data.acceptInvitation.dataSource

import com.galvano.spoch.models.requests.InviteAcceptBody
import com.galvano.spoch.models.response.invite.InviteGetResponse
import com.galvano.spoch.models.response.invite.InvitePatchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface AcceptInvitationRetrofitService
{
   @GET("v1/teams/invites/{invitationId}")
   suspend fun getInvitation(@Path("invitationId") invitationId: String,
                             @Query("inviteId") inviteId: String,
                             @Query("token") token: String): Response<InviteGetResponse>

   @PATCH("v1/teams/invites/{invitationId}")
   suspend fun acceptInvitation(@Path("invitationId") invitationId: String,
                                @Query("token") token: String,
                                @Body inviteAcceptBody: InviteAcceptBody): Response<InvitePatchResponse>
}
