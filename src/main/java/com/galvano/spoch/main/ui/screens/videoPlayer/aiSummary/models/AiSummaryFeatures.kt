/*
 * Capabilities offered on the summary screen: export, with the summary status and an optional
 * image URL, and update, with its availability.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus

sealed class AiSummaryFeatures {

    data class Export(
        val aiSummaryStatus: AiSummaryStatus,
        val exportUrl: String?
    ) : AiSummaryFeatures()

    data class Update(val aiSummaryUpdateFeature: AiSummaryUpdateFeature) : AiSummaryFeatures()
}
