package com.galvano.spoch.main.data.threadShare.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface ThreadShareDataSource{

    /**
     * Share creation is the only operation this interface exposes; callers read only its status.
     */
    fun postThreadShareData(request: PostThreadShareDataRequest): Flow<GalvanoResult<Any?>>

}
