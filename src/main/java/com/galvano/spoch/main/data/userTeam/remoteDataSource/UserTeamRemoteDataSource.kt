/*
 * Contract for remote access to the current user's teams under the "self" path: one team by id or
 * all of them, each delivered as a Flow of GalvanoResult.
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface UserTeamRemoteDataSource {
    fun getSelfUserTeam(request: GetUserTeamRequest): Flow<GalvanoResult<UserTeamResource>>
    fun getSelfUserTeams(): Flow<GalvanoResult<UserTeamResourceCollection>>
}
