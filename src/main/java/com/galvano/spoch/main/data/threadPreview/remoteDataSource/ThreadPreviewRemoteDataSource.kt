package com.galvano.spoch.main.data.threadPreview.remoteDataSource

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreviewRequest
import kotlinx.coroutines.flow.Flow

interface ThreadPreviewRemoteDataSource
{
    // Emits values of unspecified type. Callers must know what the implementation produces.
    fun getThreadPreview(request: ThreadPreviewRequest): Flow<*>
}
