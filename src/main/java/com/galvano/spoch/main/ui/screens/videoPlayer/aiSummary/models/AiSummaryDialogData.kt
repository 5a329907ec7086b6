/*
 * Text of a common dialog plus its shouldCloseScreen flag.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

data class AiSummaryDialogData(
    val title: String = "",
    val message: String = "",
    val shouldCloseScreen: Boolean = false,
)
