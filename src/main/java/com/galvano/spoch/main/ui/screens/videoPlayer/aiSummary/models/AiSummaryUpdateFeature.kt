/*
 * Outcomes of the update-availability decision made in AiSummaryUiState.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

enum class AiSummaryUpdateFeature {
    CanUpdate,
    HasNotChanged,
    MinimumLimitNotSatisfied,
    MaximumLimitReached,
    Refreshing,
}
