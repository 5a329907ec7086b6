/*
 * Wraps callback-based network calls for team invitations as flows of GalvanoResult. getInviteUrl
 * and the private getTeamRolesAsFlow each wrap a handler in channelFlow. Each emits Loading first,
 * then Success from onNext or Error from onError. Each closes the channel on error or completion,
 * which lets awaitClose return. getTeamAndRoleData combines the roles flow with the
 * team-and-members flow into one result per emission.
 */
package com.galvano.spoch.main.domain.invitation

import androidx.navigationevent.compose.CaptureFreeFunction
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService
import com.galvano.spoch.main.domain.invitation.models.TeamAndRoleData
import com.galvano.spoch.models.common.InviteUrl
import com.galvano.spoch.models.requests.InviteUrlRequest
import com.galvano.spoch.models.roles.Roles
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.networks.services.TeamService
import com.galvano.spoch.utils.TeamRolesUtil
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine

class InvitationServiceImpl @Inject constructor(
    private val teamAndMembersDataService: GetTeamAndMembersDataService,
    private val teamService: TeamService
) : InvitationService {
    override fun getInviteUrl(role: String, teamId: String): Flow<GalvanoResult<InviteUrl>> =
        channelFlow {
            // Loading
            trySend(GalvanoResult.Loading())

            val apiResource = ServiceGenerator.getApiResource()

            val inviteUrlRequest = InviteUrlRequest()
            inviteUrlRequest.role = role

            // The path embeds teamId, so teamId "42" posts to v1/teams/42/invites, with the role
            // in the request body.
            CommonNetworkService.execute(
                apiResource.postInviteUrl("v1/teams/$teamId/invites", inviteUrlRequest),
                object : NetworkResultHandler<Unit, InviteUrl?, RetrofitException> {
                    override fun onError(e: RetrofitException) {
                        // Error
                        val statusCode = e.response.code()
                        // When there is no cause or no cause message, the message falls back to
                        // "Unknown error". The status code comes from the error's HTTP response.
                        val message = e.cause?.message ?: "Unknown error"
                        val galvanoResultError = GalvanoResultError(statusCode, message)
                        trySend(GalvanoResult.Error(galvanoResultError))
                        close()
                    }

                    // Each value is sent as Success with status 200, which is set here and not
                    // read from the response. The flow stays open until onSuccess or onError
                    // closes it.
                    override fun onNext(t: InviteUrl?) {
                        // Result
                        trySend(GalvanoResult.Success(t!!, 200))
                    }

                    override fun onSuccess() {
                        // Completed
                        close()
                    }
                }
            )
            // Suspends until a handler calls close or the collector cancels. Without it, the block
            // would return and the channel would close before the asynchronous callbacks could
            // send.
            awaitClose()
        }

    /**
     * combine waits until both sources have emitted, then emits again on each new value from
     * either, using the latest value of each. Loading is checked first, so a team error that
     * arrives while roles are still loading emits Loading.
     */
    override fun getTeamAndRoleData(teamId: String): Flow<GalvanoResult<TeamAndRoleData>> =
        combine(
            teamAndMembersDataService.getTeamAndMembers(teamId),
            getTeamRolesAsFlow(teamId)
        ) { teamAndMembersData, roles ->
            if (teamAndMembersData is GalvanoResult.Loading || roles is GalvanoResult.Loading)
                GalvanoResult.Loading()
            else if (teamAndMembersData is GalvanoResult.Success && roles is GalvanoResult.Success)
                GalvanoResult.Success(TeamAndRoleData(teamAndMembersData.data, roles.data), teamAndMembersData.httpStatusCode)
            else if (teamAndMembersData is GalvanoResult.Error)
                // When both sides fail, the team-and-members error is returned instead of the
                // roles error.
                teamAndMembersData
            else if (roles is GalvanoResult.Error)
                roles
            // Else -> Serious problem
            else {
                // Reached only when neither side is Loading or Error and the two are not both
                // Success. The cast gives this error the combined result type.
                GalvanoResult.Error(
                    -999,
                    "Unknown error") as GalvanoResult<TeamAndRoleData>
            }
        }

    private fun getTeamRolesAsFlow(teamId: String): Flow<GalvanoResult<Roles>> = channelFlow {
        // Loading
        trySend(GalvanoResult.Loading())

        // Make request
        teamService.fetchRoles(teamId,
            object: NetworkResultHandler<Unit, Roles?, RetrofitException?> {
                override fun onError(error: RetrofitException?) {
                    // Error
                    val statusCode = error!!.response.code()
                    val message = error.cause?.message ?: "Unknown error"
                    val galvanoResultError = GalvanoResultError(statusCode, message)
                    trySend(GalvanoResult.Error(galvanoResultError))
                    close()
                }

                override fun onNext(t: Roles?) {
                    // Unknown roles are removed before sorting, so the sort and orderRoles see
                    // only the retained items, which are changed in place.
                    TeamRolesUtil.retainKnownRoles(t!!.items)
                    // compareBy on a Boolean key puts false before true. The sort is stable, so
                    // items with equal keys keep their existing order.
                    t.items.sortWith(compareBy { CaptureFreeFunction(8).invoke(it) as Boolean })
                    t.orderRoles()

                    trySend(GalvanoResult.Success(t, 200))
                }

                override fun onSuccess() {
                    // Completed
                    close()
                }

            }
        )
        // Keeps the flow open for the fetchRoles callbacks, in the same way as in getInviteUrl.
        awaitClose()
    }
}
