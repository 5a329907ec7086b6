package com.galvano.spoch.main.data.noAuth.repositories

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.status.Status
import kotlinx.coroutines.flow.Flow

interface NoAuthRepository {
    fun requestData(token: String): Flow<GalvanoResult<User>>

    /**
     * The service status (enabled, minimum client schema), read before any sign-in.
     */
    fun getStatus(): Flow<GalvanoResult<Status>>
}
