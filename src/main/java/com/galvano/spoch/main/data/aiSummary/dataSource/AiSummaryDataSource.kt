/*
 * Declares the contract for reading, refreshing and reporting viewers of a room thread's AI
 * summary, with each call taking a parameter object that carries the room and thread ids.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Result
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryByIdRequestParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryPostParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRequestParams
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Reads are exposed as Flows of GalvanoResult. Only the viewers post is a suspend call returning
 * the raw Response.
 */
interface AiSummaryDataSource {
    /**
     * Shares AiSummaryPostParams with the viewers post, though only its refresh body is sent here.
     */
    fun refreshAiSummary(params: AiSummaryPostParams): Flow<GalvanoResult<AiSummaryRefreshResponse>>
    /**
     * Returns one summary result, chosen by the result id in the params.
     */
    fun getAiSummaryById(params: AiSummaryByIdRequestParams): Flow<GalvanoResult<Result>>
    fun getAiSummary(params: AiSummaryRequestParams): Flow<GalvanoResult<AiSummary>>
    suspend fun postAiSummaryViewers(params: AiSummaryPostParams): Response<Any>

}
