package com.galvano.spoch.main.data.userTeam.repositories

import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest

import kotlinx.coroutines.flow.Flow

interface UserTeamRepository {
    fun getUserTeams(): Flow<*>
    /**
     * Emits whatever the remote source produces for the given request.
     */
    fun getUserTeam(params: GetUserTeamRequest): Flow<*>
}
