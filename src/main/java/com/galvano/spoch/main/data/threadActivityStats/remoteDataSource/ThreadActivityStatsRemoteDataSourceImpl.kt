/*
 * Turns each Retrofit activity call into a Flow by handing the suspend request to
 * transformToGalvanoResult along with the coroutine context of the injected scope. All four
 * methods follow this pattern and add no mapping of their own.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource

import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope

class ThreadActivityStatsRemoteDataSourceImpl (private val retrofitService: ThreadActivityStatsRetrofitService,
                                               private val externalScope: CoroutineScope
): ThreadActivityStatsRemoteDataSource {

    override fun getThreadTaggers(roomId: String, threadId: String) = transformToGalvanoResult(externalScope.coroutineContext) {
        retrofitService.getThreadTaggers(roomId, threadId)
    }

    /**
     * Only the two ids are passed, so the viewers request uses the service's default pageSize of
     * 5000.
     */
    override fun getThreadViewers(roomId: String, threadId: String) = transformToGalvanoResult(externalScope.coroutineContext) {
        retrofitService.getThreadViewers(roomId, threadId)
    }

    override fun getThreadDrawers(roomId: String, threadId: String) = transformToGalvanoResult(externalScope.coroutineContext) {
        retrofitService.getThreadDrawers(roomId, threadId)
    }

    /**
     * This method is not declared on the interface, so only callers holding this concrete class
     * can reach it.
     */
    fun getThreadStats(roomId: String, threadId: String) = transformToGalvanoResult(externalScope.coroutineContext) {
        retrofitService.getThreadStats(roomId, threadId)
    }

}
