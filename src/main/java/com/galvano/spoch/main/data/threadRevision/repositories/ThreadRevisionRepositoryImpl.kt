/*
 * Implements the thread revision repository by passing each request straight to the remote data
 * source, with no caching, mapping or local storage in between.
 */
package com.galvano.spoch.main.data.threadRevision.repositories

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionResourcePreview
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.ThreadRevisionRemoteDataSource
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import kotlinx.coroutines.flow.Flow

class ThreadRevisionRepositoryImpl(
    private val remoteDataSource: ThreadRevisionRemoteDataSource
): ThreadRevisionRepository {
    override fun createThreadRevision(
        roomId: String,
        threadId: String,
        params: ThreadRevisionParams
    ): Flow<GalvanoResult<ThreadRevisionResourcePreview>> {
        // Returns the data source's flow unchanged, so the data source decides emission timing,
        // error handling and result wrapping.
        return remoteDataSource.createThreadRevision(roomId, threadId, params)
    }

}
