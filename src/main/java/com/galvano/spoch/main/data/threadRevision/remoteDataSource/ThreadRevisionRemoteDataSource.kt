package com.galvano.spoch.main.data.threadRevision.remoteDataSource

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import kotlinx.coroutines.flow.Flow

interface ThreadRevisionRemoteDataSource {
    /**
     * Flow<*> hides the emitted type, so callers must check what each emission holds.
     */
    fun createThreadRevision(roomId: String, threadId: String, bodyParams: ThreadRevisionParams) : Flow<*>
}
