/*
 * Turns ThreadRevisionRetrofitService calls into Flows: each method wraps one suspending Retrofit
 * request in transformToGalvanoResult, passing externalScope's coroutine context, and the caller
 * collects the GalvanoResult it emits. roomId and threadId go through unchanged to fill the URL
 * path.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionResourcePreview
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ThreadRevisionRemoteDataSourceImpl(
    private val retrofitService: ThreadRevisionRetrofitService,
    private val externalScope: CoroutineScope
) : ThreadRevisionRemoteDataSource {
    /**
     * The Retrofit call sits inside the lambda, so it is made only when transformToGalvanoResult
     * runs it, using externalScope's context.
     */
    override fun createThreadRevision(roomId: String, threadId: String, bodyParams: ThreadRevisionParams): Flow<GalvanoResult<ThreadRevisionResourcePreview>> =
        transformToGalvanoResult(
            externalScope.coroutineContext
        ) {
            retrofitService.createThreadRevision(roomId, threadId, bodyParams)
        }

    /**
     * Fetches the thread's revision history with the same wrapping as createThreadRevision; it is
     * not declared on ThreadRevisionRemoteDataSource, so only code holding this class can call it.
     */
    fun getThreadRevisions(roomId: String, threadId: String): Flow<*> =
        transformToGalvanoResult(
            externalScope.coroutineContext
        ) {
            retrofitService.getThreadRevisions(roomId, threadId)
        }
}
