package com.galvano.spoch.main.data.teamMember.remoteDataSource

import kotlinx.coroutines.flow.Flow

interface TeamMemberDataSource {
    /**
     * Emits untyped values, so collectors must know the concrete result type.
     */
    fun getTeamMembers(request: GetTeamMembersRequest): Flow<*>
}
