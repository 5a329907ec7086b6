/*
 * Adapts the Retrofit thread endpoint into a Flow. It hands the suspend request as a block to
 * transformToGalvanoResult, together with the coroutine context of the injected external scope.
 */
package com.galvano.spoch.main.data.thread.remoteDataSource

import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope

class ThreadRemoteDataSourceImpl (
    private val retrofitService: ThreadRetrofitService,
    private val externalScope: CoroutineScope
): ThreadRemoteDataSource {

/**
 * Both ids pass straight to the service; this class adds no validation or mapping.
 */
override fun getThread(roomId: String, threadId: String) = transformToGalvanoResult(externalScope.coroutineContext) {
    retrofitService.getThread(roomId, threadId)
}

}
