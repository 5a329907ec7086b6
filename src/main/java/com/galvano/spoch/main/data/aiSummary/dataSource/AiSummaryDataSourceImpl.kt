/*
 * Implements the AI summary data source by unpacking each parameter object into the path ids and
 * body of the matching AiSummaryRetrofitService call. The refresh and both reads pass their
 * request lambda to transformToGalvanoResult, which turns it into a flow of GalvanoResult. The
 * viewers post skips that wrapping and hands Retrofit's Response straight back, so callers check
 * its status themselves.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Result
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryByIdRequestParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryPostParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRequestParams
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The scope is used only for its coroutine context; the class never launches work in it directly.
 */
class AiSummaryDataSourceImpl(
    private val scope: CoroutineScope,
    private val retrofitService: AiSummaryRetrofitService
): AiSummaryDataSource {
    /**
     * Refresh and both reads are built by transformToGalvanoResult, which is handed the injected
     * scope's coroutine context.
     */
    override fun refreshAiSummary(params: AiSummaryPostParams): Flow<GalvanoResult<AiSummaryRefreshResponse>> =
        transformToGalvanoResult(scope.coroutineContext) {
            // The viewersBody in the same params object is ignored by this call.
            retrofitService.postAiSummaryRefresh(params.roomId, params.threadId, params.refreshBody)
        }

    override fun getAiSummaryById(params: AiSummaryByIdRequestParams): Flow<GalvanoResult<Result>>
            = transformToGalvanoResult(scope.coroutineContext) {
        // resultId fills the results/{resultId} path segment, so it must be a non-null String.
        retrofitService.getAiSummaryResult(params.roomId, params.threadId, params.resultId)
    }

    override fun getAiSummary(params: AiSummaryRequestParams): Flow<GalvanoResult<AiSummary>>
        = transformToGalvanoResult(scope.coroutineContext) {
        retrofitService.getAiSummary(params.roomId, params.threadId)
    }

    /**
     * Because Retrofit returns a Response here, a non-2xx reply comes back as an unsuccessful
     * Response and is not thrown, while network failures still propagate to the caller.
     */
    override suspend fun postAiSummaryViewers(params: AiSummaryPostParams): Response<Any> = retrofitService.postAiSummaryViewers(
        roomId = params.roomId,
        threadId = params.threadId,
        viewersBody = params.viewersBody
    )
}
