package com.galvano.spoch.main.data.aiSummary.repository

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryByIdRequestParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryPostParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRequestParams
import kotlinx.coroutines.flow.Flow

/**
 * Every result except submitAiSummary is an untyped Flow<*>, so callers must check or cast what it
 * emits.
 */
interface AiSummaryRepository {
    fun getAiSummaries(params: AiSummaryRequestParams): Flow<*>
    fun getAiSummaryById(params: AiSummaryByIdRequestParams): Flow<*>
    fun postAiSummary(params: AiSummaryPostParams): Flow<*>
    suspend fun submitAiSummary(params: AiSummaryPostParams):Any?
}
