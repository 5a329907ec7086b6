/*
 * Declares the remote call that creates a new revision of a thread within a room, returning a Flow
 * whose GalvanoResult carries the server's ThreadRevisionResourcePreview.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionResourcePreview
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import kotlinx.coroutines.flow.Flow

interface ThreadRevisionRemoteDataSource {
    fun createThreadRevision(roomId: String, threadId: String, bodyParams: ThreadRevisionParams) : Flow<GalvanoResult<ThreadRevisionResourcePreview>>
}
