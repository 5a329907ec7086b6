/*
 * Repository contract through which callers fetch a team's members. The result arrives as a Flow
 * of GalvanoResult holding the member collection and its links.
 */
package com.galvano.spoch.main.data.teamMember.repositories

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest
import kotlinx.coroutines.flow.Flow

interface TeamMemberRepository{

    fun getTeamMembers(request : GetTeamMembersRequest): Flow<GalvanoResult<TeamMemberResourceCollection>>

}
