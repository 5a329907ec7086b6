/*
 * Defines two remote calls, for the user matching a given token and for status, each as a Flow of
 * GalvanoResult.
 */
package com.galvano.spoch.main.data.noAuth.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.status.Status
import kotlinx.coroutines.flow.Flow

interface NoAuthRemoteDataSource {
    fun getSelfUser(
        token: String
    ): Flow<GalvanoResult<User>>

    fun getStatus(): Flow<GalvanoResult<Status>>
}
