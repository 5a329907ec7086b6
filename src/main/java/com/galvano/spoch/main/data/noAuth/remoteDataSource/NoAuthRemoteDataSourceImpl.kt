/*
 * Implements the remote calls by wrapping each Retrofit suspend function in a block and passing
 * it, with the injected scope's coroutine context, to transformToGalvanoResult, which yields the
 * returned flow. Only getSelfUser builds its own headers; getSelfUserTeam uses headers from its
 * caller.
 */
package com.galvano.spoch.main.data.noAuth.remoteDataSource

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.status.Status
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class NoAuthRemoteDataSourceImpl @Inject constructor(
    private val retrofitService: NoAuthRetrofitService,
    private val externalScope: CoroutineScope,
) : NoAuthRemoteDataSource {

    override fun getSelfUser(token: String): Flow<GalvanoResult<User>> {
        // A new map is built on each call, so headers from one request never carry over to
        // another.
        val headers = HashMap<String, String>()
        // Token "abc" gives the header value "Bearer abc".
        headers.put("Authorization", "Bearer $token")
        return transformToGalvanoResult(
            externalScope.coroutineContext,
            block = { retrofitService.getSelfUser(headers) },
        )
    }

    /**
     * This method is not part of the interface, so callers need the concrete type. The caller
     * supplies all headers, including any authorization.
     */
    fun getSelfUserTeam(
        headers: HashMap<String, String>,
        teamId: String
    ): Flow<GalvanoResult<UserTeamResource>> {
        return transformToGalvanoResult(
            externalScope.coroutineContext,
            block = { retrofitService.getSelfUserTeam(headers, teamId) },
        )
    }


    /**
     * Sends no headers.
     */
    override fun getStatus(): Flow<GalvanoResult<Status>> {
        return transformToGalvanoResult(
            externalScope.coroutineContext,
            block = { retrofitService.getStatus() }
        )
    }
}
