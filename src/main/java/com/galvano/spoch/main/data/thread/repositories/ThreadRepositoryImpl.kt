/*
 * Passes thread lookups straight to the remote data source, so the returned Flow and its errors
 * arrive unchanged from there.
 */
package com.galvano.spoch.main.data.thread.repositories

import com.galvano.spoch.main.data.thread.remoteDataSource.ThreadRemoteDataSource

class ThreadRepositoryImpl (private val remoteDataSource: ThreadRemoteDataSource):
    ThreadRepository {

    override fun getThread(roomId: String, threadId: String) = remoteDataSource.getThread(roomId, threadId)

}
