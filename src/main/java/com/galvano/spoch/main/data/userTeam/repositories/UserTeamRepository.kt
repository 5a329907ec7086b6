/*
 * Declares the read side for user teams: one call yields the whole collection, the other a single
 * team chosen by a GetUserTeamRequest, each wrapped in GalvanoResult inside a Flow.
 */
package com.galvano.spoch.main.data.userTeam.repositories

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest

import kotlinx.coroutines.flow.Flow

interface UserTeamRepository {
    fun getUserTeams(): Flow<GalvanoResult<UserTeamResourceCollection>>
    fun getUserTeam(params: GetUserTeamRequest): Flow<GalvanoResult<UserTeamResource>>
}
