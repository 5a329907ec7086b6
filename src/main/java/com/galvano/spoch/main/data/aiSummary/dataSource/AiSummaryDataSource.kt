package com.galvano.spoch.main.data.aiSummary.dataSource

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryByIdRequestParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryPostParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRequestParams
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Reads are exposed as Flow<*> with an unchecked element type. Only the viewers post is a suspend
 * call returning the raw Response.
 */
interface AiSummaryDataSource {
    fun refreshAiSummary(params: AiSummaryPostParams): Flow<*>
    fun getAiSummaryById(params: AiSummaryByIdRequestParams): Flow<*>
    fun getAiSummary(params: AiSummaryRequestParams): Flow<*>
    suspend fun postAiSummaryViewers(params: AiSummaryPostParams): Response<Any>

}
