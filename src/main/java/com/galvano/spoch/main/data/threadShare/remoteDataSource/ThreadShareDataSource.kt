package com.galvano.spoch.main.data.threadShare.remoteDataSource

import kotlinx.coroutines.flow.Flow

interface ThreadShareDataSource{

    /**
     * Share creation is the only operation this interface exposes, and its flow is untyped.
     */
    fun postThreadShareData(request: PostThreadShareDataRequest): Flow<*>

}
