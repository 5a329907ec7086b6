package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource

import kotlinx.coroutines.flow.Flow

/**
 * All three lookups need both ids, which fill the same rooms/threads path prefix.
 */
interface ThreadActivityStatsRemoteDataSource {
    fun getThreadTaggers(roomId: String, threadId: String): Flow<*>
    fun getThreadViewers(roomId: String, threadId: String): Flow<*>
    fun getThreadDrawers(roomId: String, threadId: String): Flow<*>
}
