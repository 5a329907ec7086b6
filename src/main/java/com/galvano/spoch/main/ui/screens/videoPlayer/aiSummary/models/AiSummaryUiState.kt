/*
 * Holds the immutable screen state for one AI summary and derives everything the screen shows from
 * it: status, pages per KPT type, and export and update availability. Most derived values are
 * lazy, so each is computed once per instance on first read. copy() makes a new instance that
 * computes them again. Because these values sit in the class body, they take no part in equals.
 * Keep, Problem and Try map to page indices 0, 1 and 2.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryTypes
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Summary
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel
import app.summary.AiSummaryFeatureProvider

data class AiSummaryUiState(
    val aiSummary: AiSummary? = null,
    val doesNotSatisfyMinimumCallOutLimit: Boolean = false,
    val isExporting: Boolean = false,
    val isUpdating: Boolean = false,
    val showToast: Boolean = false
) {

    /**
     * Without a summary, the state reads as Loading.
     */
    val status = aiSummary?.status ?: AiSummaryStatus.Loading

    /**
     * Pairs each Keep summary with its position in the Keep-only list, not in the full list. For
     * example, types [Keep, Problem, Keep] give [(first, 0), (second, 1)].
     */
    private val page0 by lazy {
        getSummariesOfType(AiSummaryTypes.Keep)
            .mapIndexed { index, item -> (item to index) }
    }

    private val page1 by lazy {
        getSummariesOfType(AiSummaryTypes.Problem)
            .mapIndexed { index, item -> (item to index) }
    }

    private val page2 by lazy {
        getSummariesOfType(AiSummaryTypes.Try)
            .mapIndexed { index, item -> (item to index) }
    }

    /**
     * The exported image of the current result; null without a summary.
     */
    val exportUrl: String? by lazy {
        aiSummary?.result?.exportImageUrl
    }

    /**
     * This is zero without a summary, and the status is then Loading, so the update feature
     * reports MaximumLimitReached.
     */
    val remainingRefreshes: Int = aiSummary?.remainingRefreshes ?: 0

    val aiSummaryExportFeature by lazy {
        AiSummaryFeatures.Export(
            aiSummaryStatus = status,
            exportUrl = exportUrl
        )
    }

    /**
     * The checks run in priority order: an ongoing refresh wins, then the refresh limit, then the
     * minimum call-out limit, then staleness. For example, a stale summary with 0 refreshes left
     * yields MaximumLimitReached, and an isStale of null falls through to HasNotChanged.
     */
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

                aiSummary?.isStale == true -> {
                    AiSummaryUpdateFeature.CanUpdate
                }

                else -> {
                    AiSummaryUpdateFeature.HasNotChanged
                }
            }
        )
    }

    /**
     * The summaries of each KPT type, their items as view models, and the features offered
     * (AiSummaryFeatureProvider modes 0 to 5 and the default mode).
     */
    val keepSummaries: Lazy<List<Summary>> = lazy { AiSummaryFeatureProvider(this, 0).invoke() as List<Summary> }
    val problemSummaries: Lazy<List<Summary>> = lazy { AiSummaryFeatureProvider(this, 1).invoke() as List<Summary> }
    val trySummaries: Lazy<List<Summary>> = lazy { AiSummaryFeatureProvider(this, 2).invoke() as List<Summary> }
    val keepItems: Lazy<List<AiSummaryItemViewModel>> = lazy { AiSummaryFeatureProvider(this, 3).invoke() as List<AiSummaryItemViewModel> }
    val problemItems: Lazy<List<AiSummaryItemViewModel>> = lazy { AiSummaryFeatureProvider(this, 4).invoke() as List<AiSummaryItemViewModel> }
    val tryItems: Lazy<List<AiSummaryItemViewModel>> = lazy { AiSummaryFeatureProvider(this, 5).invoke() as List<AiSummaryItemViewModel> }
    val features: Lazy<List<AiSummaryFeatures>> = lazy { AiSummaryFeatureProvider(this, 7).invoke() as List<AiSummaryFeatures> }

    /**
     * The scene items of pager page [index] (0 Keep, 1 Problem, 2 Try); none for other pages.
     */
    fun itemsForPage(index: Int): List<AiSummaryItemViewModel> {
        // Reading value runs the provider only on the first call for this instance and returns the
        // cached list after that.
        return when (index) {
            0 -> keepItems.value
            1 -> problemItems.value
            2 -> tryItems.value
            else -> emptyList()
        }
    }

    fun getSummariesOfType(type: AiSummaryTypes): List<Summary> {
        // A null summary or result gives an empty list rather than null.
        val contentSummaries = aiSummary?.result?.summaries ?: return emptyList()
        return contentSummaries.filter { it.type == type }
    }

    fun getPage(index: Int): List<Pair<Summary, Int>>? {
        // Unlike itemsForPage, an index outside 0 to 2 throws instead of returning an empty list.
        return when (index) {
            0 -> page0
            1 -> page1
            2 -> page2
            else -> throw IllegalArgumentException("Invalid page index: $index")
        }
    }
}
