package com.galvano.spoch.main.data.noAuth.repositories

import kotlinx.coroutines.flow.Flow

interface NoAuthRepository {
    /**
     * The Flow is star-projected, so collectors must check each emitted value's type themselves.
     */
    fun requestData(token: String): Flow<*>
}
