/*
 * Merges a team's user-team record and its member list into one TeamAndMembersData result. Both
 * repository flows are combined, so each new emission from either side recomputes the result. A
 * Loading is emitted before either source produces anything. A 403 on the member list is turned
 * into a success with empty member lists.
 */
package com.galvano.spoch.main.domain.getTeamAndMembers

import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection
import com.galvano.spoch.main.data.teamMember.repositories.TeamMemberRepository
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class GetTeamAndMembersDataService @Inject constructor(
    private val userTeamRepository: UserTeamRepository,
    private val teamMemberRepository: TeamMemberRepository,
) {

    fun getTeamAndMembers(teamId: String): Flow<GalvanoResult<TeamAndMembersData>> {
        // combine emits only after both flows have emitted at least once, which is why onStart
        // supplies an early Loading.
        return combine(
            userTeamRepository.getUserTeam(GetUserTeamRequest(teamId)),
            teamMemberRepository.getTeamMembers(GetTeamMembersRequest(teamId))
        ) { userTeamResult, teamMemberResult ->
            when {
                // Loading on either side takes priority over errors, so an error from one source
                // stays hidden while the other is still loading.
                userTeamResult is GalvanoResult.Loading || teamMemberResult is GalvanoResult.Loading -> GalvanoResult.Loading()
                // A user-team error takes priority over any member-list outcome.
                userTeamResult is GalvanoResult.Error -> userTeamResult
                teamMemberResult is GalvanoResult.Error -> {
                    //  If teamMemberResult is a 403 error, we treat the user as a non-member
                    val cause = teamMemberResult.cause
                    // On a 403, the user-team data is kept and paired with an empty member
                    // collection under status 200. The cast throws if userTeamResult is a subtype
                    // other than Success.
                    if (cause is HttpError && cause.statusCode == 403) {
                        GalvanoResult.Success(
                            data = TeamAndMembersData(
                                (userTeamResult as GalvanoResult.Success).data,  // Ensure userTeam succeeded
                                TeamMemberResourceCollection(mutableListOf(), mutableListOf())
                            ),
                            httpStatusCode = 200
                        )
                    } else {
                        // Any other member-list error, including one whose cause is not an
                        // HttpError, is passed through unchanged.
                        teamMemberResult
                    }
                }
                // When both succeed, the result is reported with a fixed 200 status, whatever the
                // sources' own codes were. Any pairing not matched above falls to the -999 error.
                userTeamResult is GalvanoResult.Success && teamMemberResult is GalvanoResult.Success -> {
                    GalvanoResult.Success(
                        data = TeamAndMembersData(
                            userTeamResult.data,
                            teamMemberResult.data
                        ),
                        httpStatusCode = 200
                    )
                }
                else -> GalvanoResult.Error(
                    code = -999,
                    message = "Unknown error occurred"
                )
            }
        }.onStart { emit(GalvanoResult.Loading()) }
    }
}
