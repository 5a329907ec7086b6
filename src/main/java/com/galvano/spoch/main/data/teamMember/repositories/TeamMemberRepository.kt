package com.galvano.spoch.main.data.teamMember.repositories

import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest
import kotlinx.coroutines.flow.Flow

interface TeamMemberRepository{

    /**
     * The Flow's element type is untyped, so callers cast whatever they collect.
     */
    fun getTeamMembers(request : GetTeamMembersRequest): Flow<*>

}
