/*
 * Error codes a summary request may report, matched by exact name.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

enum class AiSummaryErrorCode {
    MINIMUM_NOT_REACHED,
    MAX_REFRESH_REACHED,
    ALREADY_UP_TO_DATE,
    INVALID_RESULT_ID,
    REFRESH_IN_PROGRESS
}
