/*
 * Identifies a summary's thread within a room for a request.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

data class AiSummaryRequestParams (
    val roomId: String,
    val threadId: String
)
