/*
 * Defines the repository contract for AI summaries: listing them, fetching one Result by id,
 * requesting a refresh, and submitting post parameters.
 */
package com.galvano.spoch.main.data.aiSummary.repository

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Result
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryByIdRequestParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryPostParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRequestParams
import kotlinx.coroutines.flow.Flow

/**
 * Every result except submitAiSummary is a Flow of GalvanoResult.
 */
interface AiSummaryRepository {
    fun getAiSummaries(params: AiSummaryRequestParams): Flow<GalvanoResult<AiSummary>>
    fun getAiSummaryById(params: AiSummaryByIdRequestParams): Flow<GalvanoResult<Result>>
    /**
     * postAiSummary and submitAiSummary take the same AiSummaryPostParams, but only this one
     * yields an AiSummaryRefreshResponse.
     */
    fun postAiSummary(params: AiSummaryPostParams): Flow<GalvanoResult<AiSummaryRefreshResponse>>
    /**
     * The return type is Any?, so callers get no typed payload and must not assume its shape.
     */
    suspend fun submitAiSummary(params: AiSummaryPostParams):Any?
}
