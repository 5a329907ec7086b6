/*
 * Three summary categories plus Default; declaration order fixes each ordinal.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

enum class AiSummaryTypes {
    Keep,
    Problem,
    Try,
    Default
}
