/*
 * Abstracts loading one thread by room and thread id, as a Flow instead of a suspend call.
 */
package com.galvano.spoch.main.data.thread.remoteDataSource

import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface ThreadRemoteDataSource {
    fun getThread(roomId: String, threadId: String): Flow<GalvanoResult<Thread>>

}
