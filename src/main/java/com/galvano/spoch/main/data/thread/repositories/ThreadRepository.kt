/*
 * The repository contract for reading one thread by room and thread id, exposed as a Flow of
 * GalvanoResult.
 */
package com.galvano.spoch.main.data.thread.repositories

import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface ThreadRepository {
    fun getThread(roomId: String, threadId: String): Flow<GalvanoResult<Thread>>
}
