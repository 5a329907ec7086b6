/*
 * Identifies one summary result by its room, thread and result ids.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

data class AiSummaryByIdRequestParams (
    val roomId: String,
    val threadId: String,
    val resultId: String
)
