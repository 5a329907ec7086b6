/*
 * Declares the read side for a thread's activity. Each method returns a Flow of GalvanoResult
 * carrying the tagged, viewer or drawer collection for the given thread, and callers collect that
 * Flow to get the outcome.
 */
package com.galvano.spoch.main.data.threadActivityStats.repositories

import com.galvano.spoch.models.threads.UserViewerCollection
import com.galvano.spoch.models.threads.UserTaggedCollection
import com.galvano.spoch.models.threads.UserDrawerCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

/**
 * Every method takes the room and thread ids.
 */
interface ThreadActivityStatsRepository {
    fun getContentStats(
        roomId: String,
        threadId: String
    ): Flow<GalvanoResult<UserTaggedCollection>>

    fun getThreadStats(
        roomId: String,
        threadId: String
    ): Flow<GalvanoResult<UserViewerCollection>>

    fun getActivityStats(
        roomId: String,
        threadId: String
    ): Flow<GalvanoResult<UserDrawerCollection>>
}
