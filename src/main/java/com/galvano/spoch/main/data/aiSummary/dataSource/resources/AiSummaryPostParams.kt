/*
 * Bundles the room, thread and current result ids used when posting against a summary.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

data class AiSummaryPostParams (
    val roomId: String,
    val threadId: String,
    val currentResultId: String
) {
    /**
     * Both bodies are built once at construction from the same currentResultId.
     */
    val refreshBody = AiSummaryRefreshBody(currentResultId)
    val viewersBody = AiSummaryViewersBody(currentResultId)
}
