/*
 * Declares the thread preview lookup as a Flow of GalvanoResult, so callers collect the outcome
 * instead of receiving a value straight from the call.
 */
package com.galvano.spoch.main.data.threadPreview.repositories

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreview
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreviewRequest
import kotlinx.coroutines.flow.Flow

interface ThreadPreviewRepository {
    fun getThreadPreviews(threadPreviewRequest: ThreadPreviewRequest) : Flow<GalvanoResult<ThreadPreview>>
}
