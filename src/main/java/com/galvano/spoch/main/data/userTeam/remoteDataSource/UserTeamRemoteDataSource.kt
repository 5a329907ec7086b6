package com.galvano.spoch.main.data.userTeam.remoteDataSource

import kotlinx.coroutines.flow.Flow

interface UserTeamRemoteDataSource {
    /**
     * Flows are typed as Flow<*>; collectors must check or cast each emitted value.
     */
    fun getSelfUserTeam(request: GetUserTeamRequest): Flow<*>
    fun getSelfUserTeams(): Flow<*>
}
