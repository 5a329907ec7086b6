package com.galvano.spoch.main.data.noAuth.remoteDataSource

import kotlinx.coroutines.flow.Flow

/**
 * The caller passes the token for getSelfUser on each call.
 */
interface NoAuthRemoteDataSource {
    fun getSelfUser(
        token: String
    ): Flow<*>

    fun getStatus(): Flow<*>
}
