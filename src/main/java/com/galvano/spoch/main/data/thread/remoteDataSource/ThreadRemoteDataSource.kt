package com.galvano.spoch.main.data.thread.remoteDataSource

import kotlinx.coroutines.flow.Flow

/**
 * The result is an unchecked Flow<*>, so collectors must cast each item to the type they expect.
 */
interface ThreadRemoteDataSource {
    fun getThread(roomId: String, threadId: String): Flow<*>

}
