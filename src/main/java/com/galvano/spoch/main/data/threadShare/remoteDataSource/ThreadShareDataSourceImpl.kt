/*
 * Performs thread share network calls through the Retrofit service. Each call is wrapped by
 * transformToGalvanoResult, which turns a suspending Response call into a flow of GalvanoResult.
 * All calls run with the injected external scope's coroutine context. Only share creation is
 * reachable through the interface; fetching and patching are private helpers.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ThreadShareDataSourceImpl(
    private val retrofitService: ThreadShareRetrofitService,
    private val externalScope: CoroutineScope,
    ): ThreadShareDataSource{

    /**
     * Hands transformToGalvanoResult the external scope's coroutine context rather than the
     * collector's.
     */
    override fun postThreadShareData(request: PostThreadShareDataRequest): Flow<GalvanoResult<Any?>> =
        transformToGalvanoResult(externalScope.coroutineContext){
        retrofitService.postThreadShareData(request.roomId, request.threadId, request.threadShareRequest)
    }

    /**
     * Fetches a share by thread id and token; the flow's element type is left unspecified.
     */
    private fun getThreadShare(request: GetThreadShareRequest): Flow<*> =
        transformToGalvanoResult(externalScope.coroutineContext){
        retrofitService.getThreadShare(request.threadId, request.token)
    }

    /**
     * Only shareId is read from the request; the body carries the token and ids.
     */
    private fun patchThreadShare(request: PatchThreadShareRequest, body: ThreadShareAcceptRequestBody): Flow<*> =
        transformToGalvanoResult(externalScope.coroutineContext){
        retrofitService.patchThreadShare(request.shareId, body)
    }
}
