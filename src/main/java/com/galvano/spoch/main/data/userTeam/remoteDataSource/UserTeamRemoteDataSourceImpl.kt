/*
 * Implements the remote source by handing each Retrofit suspend call to transformToGalvanoResult
 * together with the injected scope's coroutine context. Both methods have the same shape and
 * differ only in the endpoint they call and whether a team id is passed.
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UserTeamRemoteDataSourceImpl(
    private val retrofitService: UserTeamRetrofitService,
    private val externalScope: CoroutineScope
) : UserTeamRemoteDataSource {

    override fun getSelfUserTeam(request: GetUserTeamRequest): Flow<GalvanoResult<UserTeamResource>> {
        // The lambda only issues the request; the Flow of GalvanoResult comes from
        // transformToGalvanoResult, not from this class.
        return transformToGalvanoResult(externalScope.coroutineContext) {
            // request.teamId becomes the {teamId} segment of the URL path.
            retrofitService.getSelfUserTeam(request.teamId)
        }
    }

    override fun getSelfUserTeams(): Flow<GalvanoResult<UserTeamResourceCollection>> {
        return transformToGalvanoResult(externalScope.coroutineContext) {
            retrofitService.getSelfUserTeams()
        }
    }
}
