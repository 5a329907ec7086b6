/*
 * Implements the no-auth repository by handing each call straight to the injected remote data
 * source, with no caching or mapping, so callers get the source's flows as they are.
 */
package com.galvano.spoch.main.data.noAuth.repositories

import com.galvano.spoch.main.data.noAuth.remoteDataSource.NoAuthRemoteDataSource
import javax.inject.Inject
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.status.Status
import kotlinx.coroutines.flow.Flow

class NoAuthRepositoryImpl @Inject constructor(
    private val remoteDataSource: NoAuthRemoteDataSource
): NoAuthRepository {

    /**
     * The token is passed to getSelfUser unchanged.
     */
    override fun requestData(token: String): Flow<GalvanoResult<User>> {
        return remoteDataSource.getSelfUser(token)
    }

    override fun getStatus(): Flow<GalvanoResult<Status>> {
        return remoteDataSource.getStatus()
    }
}
