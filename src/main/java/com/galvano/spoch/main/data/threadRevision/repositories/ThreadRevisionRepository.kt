package com.galvano.spoch.main.data.threadRevision.repositories

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import kotlinx.coroutines.flow.Flow

/**
 * Element type is left as star, so callers must cast whatever the flow emits.
 */
interface ThreadRevisionRepository {
    fun getThreadRevision(roomId: String, threadId: String, params: ThreadRevisionParams): Flow<*>
}
