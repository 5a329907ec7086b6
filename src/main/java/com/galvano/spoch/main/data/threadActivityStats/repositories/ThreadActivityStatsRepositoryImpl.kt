/*
 * Implements the repository by handing each call to the remote data source with the same ids, with
 * no caching or mapping in between. Content stats come from the thread taggers, thread stats from
 * the viewers and activity stats from the drawers.
 */
package com.galvano.spoch.main.data.threadActivityStats.repositories

import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.ThreadActivityStatsRemoteDataSource

class ThreadActivityStatsRepositoryImpl(
    private val remoteDataSource: ThreadActivityStatsRemoteDataSource
) : ThreadActivityStatsRepository {

    override fun getContentStats(roomId: String, threadId: String) =
        remoteDataSource.getThreadTaggers(
            roomId = roomId,
            threadId = threadId
        )

    override fun getThreadStats(roomId: String, threadId: String) =
        remoteDataSource.getThreadViewers(
            roomId = roomId,
            threadId = threadId
        )

    override fun getActivityStats(roomId: String, threadId: String) =
        remoteDataSource.getThreadDrawers(
            roomId = roomId,
            threadId = threadId
        )

}
