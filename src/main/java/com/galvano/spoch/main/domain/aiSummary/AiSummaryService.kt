package com.galvano.spoch.main.domain.aiSummary

import kotlinx.coroutines.flow.Flow

/**
 * Every method takes the caller's token; the Flow<*> and Any? return types leave result shapes to
 * implementations.
 */
interface AiSummaryService {
    fun observeAiSummaryList(
        threadId: String,
        token: String
    ): Flow<*>

    fun observeAiSummaryCombined(
        threadId: String,
        token: String
    ): Flow<*>

    fun observeAiSummaryImages(
        threadId: String,
        summaryId: String,
        token: String
    ): Flow<*>

    suspend fun getAiSummaryById(
        threadId: String,
        summaryId: String,
        token: String
    ): Any?
}
