/*
 * Declares the per-thread activity reads: who tagged, viewed or drew on a thread. Each read is
 * keyed by room and thread id and returns a Flow of GalvanoResult over a collection model. The
 * stats call exists only on the implementation class, not in this contract.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource

import com.galvano.spoch.models.threads.UserViewerCollection
import com.galvano.spoch.models.threads.UserTaggedCollection
import com.galvano.spoch.models.threads.UserDrawerCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface ThreadActivityStatsRemoteDataSource {
    fun getThreadTaggers(roomId: String, threadId: String): Flow<GalvanoResult<UserTaggedCollection>>
    fun getThreadViewers(roomId: String, threadId: String): Flow<GalvanoResult<UserViewerCollection>>
    fun getThreadDrawers(roomId: String, threadId: String): Flow<GalvanoResult<UserDrawerCollection>>
}
