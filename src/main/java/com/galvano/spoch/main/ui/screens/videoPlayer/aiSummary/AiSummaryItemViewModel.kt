package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.SummaryItem
import java.util.UUID

/**
 * Wraps a summary item together with its summary id and a generated unique id.
 */
class AiSummaryItemViewModel(
    val summaryId: String,
    val summaryItem: SummaryItem
) {
    /**
     * A new random id per instance, so one item wrapped twice gets two different ids.
     */
    val uniqueId: String = UUID.randomUUID().toString()
}
