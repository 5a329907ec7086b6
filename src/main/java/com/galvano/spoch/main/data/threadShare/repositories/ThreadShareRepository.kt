/*
 * Declares how a thread share request is sent, returning a Flow that emits GalvanoResult values
 * whose payload is typed Any?.
 */
package com.galvano.spoch.main.data.threadShare.repositories

import com.galvano.spoch.main.data.threadShare.remoteDataSource.PostThreadShareDataRequest
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

/**
 * Callers only check which kind of GalvanoResult arrives.
 */
interface ThreadShareRepository {
    fun shareThread(postThreadShareDataRequest: PostThreadShareDataRequest): Flow<GalvanoResult<Any?>>
}
