package com.galvano.spoch.main.data.threadPreview.remoteDataSource

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreviewRequest
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class ThreadPreviewRemoteDataSourceImpl @Inject constructor(
    val threadPreviewRetrofitService: ThreadPreviewRetrofitService,
    val coroutineScope: CoroutineScope,
) : ThreadPreviewRemoteDataSource
{
    // Only the injected scope's coroutineContext is passed, not the scope itself. The Retrofit
    // call runs inside the block given to transformToGalvanoResult.
    override fun getThreadPreview(request: ThreadPreviewRequest) = transformToGalvanoResult(coroutineScope.coroutineContext)
    {
        threadPreviewRetrofitService.getThreadPreview(request.teamId, request.threadIds)
    }
}
