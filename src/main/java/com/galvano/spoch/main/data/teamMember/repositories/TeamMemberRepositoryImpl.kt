/*
 * Implements TeamMemberRepository by returning the injected TeamMemberDataSource's Flow for the
 * same request, unchanged. The disableCache flag and the result wrapping are handled entirely by
 * whichever data source is injected.
 */
package com.galvano.spoch.main.data.teamMember.repositories

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource
import kotlinx.coroutines.flow.Flow

class TeamMemberRepositoryImpl(
    private val dataSource: TeamMemberDataSource
) : TeamMemberRepository{
    override fun getTeamMembers(request: GetTeamMembersRequest): Flow<GalvanoResult<TeamMemberResourceCollection>> {
        return dataSource.getTeamMembers(request)
    }
}
