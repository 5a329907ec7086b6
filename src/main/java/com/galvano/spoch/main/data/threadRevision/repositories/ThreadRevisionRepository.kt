/*
 * Declares how a revision of a thread inside a room is created, with the outcome delivered as a
 * flow of GalvanoResult values.
 */
package com.galvano.spoch.main.data.threadRevision.repositories

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionResourcePreview
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import kotlinx.coroutines.flow.Flow

interface ThreadRevisionRepository {
    /**
     * The thread is identified by both its room id and its thread id.
     */
    fun createThreadRevision(roomId: String, threadId: String, params: ThreadRevisionParams): Flow<GalvanoResult<ThreadRevisionResourcePreview>>
}
