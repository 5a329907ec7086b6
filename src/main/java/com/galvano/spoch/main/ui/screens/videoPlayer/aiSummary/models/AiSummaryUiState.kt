package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryTypes
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Summary

data class AiSummaryUiState(
    val aiSummary: AiSummary? = null,
    val doesNotSatisfyMinimumCallOutLimit: Boolean = false,
    val isExportRunning: Boolean = false,
    val isUpdateRunning: Boolean = false,
    val showToast: Boolean = false
) {

    /**
     * A null summary is treated as still loading.
     */
    val status = aiSummary?.status ?: AiSummaryStatus.Loading

    /**
     * Each summary is paired with its index within its own type, not within the full list. For
     * example, [Content a, Style b, Content c] gives [(a,0),(c,1)].
     */
    private val page0 by lazy {
        getSummariesOfType(AiSummaryTypes.Content)
            .mapIndexed { index, item -> (item to index) }
    }

    private val page1 by lazy {
        getSummariesOfType(AiSummaryTypes.Style)
            .mapIndexed { index, item -> (item to index) }
    }

    private val page2 by lazy {
        getSummariesOfType(AiSummaryTypes.Quatrain)
            .mapIndexed { index, item -> (item to index) }
    }

    /**
     * The PDF link wins, and the HTML link is used only when the status allows export.
     */
    val exportUrl: String? by lazy {
        aiSummary?.pdfUrl
            ?: if (status.canBeExported) {
                status.htmlUrl
            } else {
                null
            }
    }

    /**
     * A missing summary counts as zero refreshes left, which yields MaximumLimitReached unless a
     * refresh is running.
     */
    val remainingRefreshes: Int = aiSummary?.remainingRefreshes ?: 0

    val aiSummaryExportFeature by lazy {
        AiSummaryFeatures.Export(
            aiSummaryStatus = status,
            exportUrl = exportUrl
        )
    }

    val aiSummaryUpdateFeature: AiSummaryFeatures.Update by lazy {
        AiSummaryFeatures.Update(
            aiSummaryUpdateFeature = when {
                status == AiSummaryStatus.Refreshing -> {
                    AiSummaryUpdateFeature.Refreshing
                }

                remainingRefreshes <= 0 -> {
                    AiSummaryUpdateFeature.MaximumLimitReached
                }

                doesNotSatisfyMinimumCallOutLimit -> {
                    AiSummaryUpdateFeature.MinimumLimitNotSatisfied
                }

                status.hasLocalUpdates -> {
                    AiSummaryUpdateFeature.CanUpdate
                }

                else -> {
                    AiSummaryUpdateFeature.HasNotChanged
                }
            }
        )
    }

    fun getSummariesOfType(type: AiSummaryTypes): List<Summary> {
        val contentSummaries = aiSummary?.data?.summaries ?: return emptyList()
        return contentSummaries.filter { it.type == type }
    }

    /**
     * Indices 0, 1 and 2 map to Content, Style and Quatrain, and any other index throws.
     */
    fun getPage(index: Int): List<Pair<Summary, Int>>? {
        return when (index) {
            0 -> page0
            1 -> page1
            2 -> page2
            else -> throw IllegalArgumentException("Invalid page index: $index")
        }
    }
}
