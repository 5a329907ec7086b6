package com.galvano.spoch.main.data.threadActivityStats.repositories

import kotlinx.coroutines.flow.Flow

/**
 * Every method takes the room and thread ids and returns a Flow whose element type is not fixed,
 * so collectors must cast what they receive.
 */
interface ThreadActivityStatsRepository {
    fun getContentStats(
        roomId: String,
        threadId: String
    ): Flow<*>

    fun getThreadStats(
        roomId: String,
        threadId: String
    ): Flow<*>

    fun getActivityStats(
        roomId: String,
        threadId: String
    ): Flow<*>
}
