package com.galvano.spoch.main.data.noAuth.repositories

import com.galvano.spoch.main.data.noAuth.remoteDataSource.NoAuthRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NoAuthRepositoryImpl @Inject constructor(
    private val remoteDataSource: NoAuthRemoteDataSource
): NoAuthRepository {

    /**
     * The token goes straight to getSelfUser; nothing here caches it or validates it.
     */
    override fun requestData(token: String): Flow<*> {
        return remoteDataSource.getSelfUser(token)
    }
}
