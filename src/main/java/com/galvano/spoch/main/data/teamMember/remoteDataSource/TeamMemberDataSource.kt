/*
 * Declares the one data-source call, which fetches a team's members as a Flow of GalvanoResult.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface TeamMemberDataSource {
    fun getTeamMembers(request: GetTeamMembersRequest): Flow<GalvanoResult<TeamMemberResourceCollection>>
}
