/*
 * Implements the team repository by handing each call straight to UserTeamRemoteDataSource, with
 * no caching, mapping or state of its own, so the data source's flow is returned as is.
 */
package com.galvano.spoch.main.data.userTeam.repositories

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest
import com.galvano.spoch.main.data.userTeam.remoteDataSource.UserTeamRemoteDataSource

import kotlinx.coroutines.flow.Flow

class UserTeamRepositoryImpl(
    private val remoteDataSource: UserTeamRemoteDataSource,
) : UserTeamRepository {

    /**
     * Both methods go to the data source's getSelf calls and pass no user id, so which user's
     * teams are read is left to the data source.
     */
    override fun getUserTeams(): Flow<GalvanoResult<UserTeamResourceCollection>> {
        return remoteDataSource.getSelfUserTeams()
    }

    override fun getUserTeam(request: GetUserTeamRequest): Flow<GalvanoResult<UserTeamResource>> {
        return remoteDataSource.getSelfUserTeam(request)
    }
}
