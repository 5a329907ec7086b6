package com.galvano.spoch.main.data.threadPreview.repositories

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreviewRequest
import kotlinx.coroutines.flow.Flow

interface ThreadPreviewRepository {
    /**
     * Returns Flow<*>, so collectors must check the element type themselves.
     */
    fun getThreadPreviews(threadPreviewRequest: ThreadPreviewRequest) : Flow<*>
}
