/*
 * Declares the summary operations: two observation streams wrapped in GalvanoResult, a refresh
 * keyed by the currently shown result, and a one-shot lookup by result id.
 */
package com.galvano.spoch.main.domain.aiSummary

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

/**
 * Every method takes the thread and its room; getAiSummaryById's Any? leaves the result shape to
 * implementations.
 */
interface AiSummaryService {
    fun observeAiSummaryList(
        threadId: String,
        roomId: String
    ): Flow<GalvanoResult<AiSummary>>

    fun observeAiSummaryCombined(
        threadId: String,
        roomId: String
    ): Flow<GalvanoResult<ThreadAndUserAppSetting>>

    fun refreshAiSummary(
        threadId: String,
        roomId: String,
        currentResultId: String
    ): Flow<GalvanoResult<AiSummaryRefreshResponse>>

    /**
     * Unlike the other members, this suspends and returns a single value rather than a flow.
     */
    suspend fun getAiSummaryById(
        threadId: String,
        roomId: String,
        resultId: String
    ): Any?
}
