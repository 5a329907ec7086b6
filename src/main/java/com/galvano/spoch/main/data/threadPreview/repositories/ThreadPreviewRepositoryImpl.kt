/*
 * Implements ThreadPreviewRepository by passing each request straight to
 * ThreadPreviewRemoteDataSource and returning its Flow unchanged, so loading, error wrapping and
 * threading are whatever that data source does; the repository adds no caching or mapping.
 */
package com.galvano.spoch.main.data.threadPreview.repositories

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreview
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.threadPreview.remoteDataSource.ThreadPreviewRemoteDataSource
import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreviewRequest
import kotlinx.coroutines.flow.Flow

class ThreadPreviewRepositoryImpl(
    private val threadPreviewRemoteDataSource: ThreadPreviewRemoteDataSource
) : ThreadPreviewRepository {
    override fun getThreadPreviews(threadPreviewRequest: ThreadPreviewRequest): Flow<GalvanoResult<ThreadPreview>> =
        threadPreviewRemoteDataSource.getThreadPreview(threadPreviewRequest)
}
