/*
 * Implements AiSummaryRepository by forwarding each call straight to the injected
 * AiSummaryDataSource, adding no caching, mapping or error handling, so every Flow and error
 * arrives unchanged from the data source.
 */
package com.galvano.spoch.main.data.aiSummary.repository

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Result
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.aiSummary.dataSource.AiSummaryDataSource
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryByIdRequestParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryPostParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRequestParams
import kotlinx.coroutines.flow.Flow

class AiSummaryRepositoryImpl(
    private val dataSource: AiSummaryDataSource,
) : AiSummaryRepository {

    override fun getAiSummaries(params: AiSummaryRequestParams): Flow<GalvanoResult<AiSummary>> {
        return dataSource.getAiSummary(params)
    }

    override fun getAiSummaryById(params: AiSummaryByIdRequestParams): Flow<GalvanoResult<Result>> {

        return dataSource.getAiSummaryById(params)
    }

    /**
     * Despite its name, this maps to the data source's refresh request, not to a post of viewers.
     */
    override fun postAiSummary(params: AiSummaryPostParams): Flow<GalvanoResult<AiSummaryRefreshResponse>> {

        return dataSource.refreshAiSummary(params)
    }

    /**
     * Shares AiSummaryPostParams with postAiSummary but calls postAiSummaryViewers, suspending
     * until that returns.
     */
    override suspend fun submitAiSummary(params: AiSummaryPostParams): Any?

     = dataSource.postAiSummaryViewers(params)

}
