/*
 * Contract for loading thread previews as a Flow of GalvanoResult wrapping a ThreadPreview.
 */
package com.galvano.spoch.main.data.threadPreview.remoteDataSource

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreview
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreviewRequest
import kotlinx.coroutines.flow.Flow

interface ThreadPreviewRemoteDataSource
{
    // The request carries the teamId and threadIds used for the lookup.
    fun getThreadPreview(request: ThreadPreviewRequest): Flow<GalvanoResult<ThreadPreview>>
}
