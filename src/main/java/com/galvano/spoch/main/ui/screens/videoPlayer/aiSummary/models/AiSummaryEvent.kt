/*
 * Lists the actions and conditions that the AI summary screen reacts to, as one sealed type so
 * that handlers can match them exhaustively. Cases without parameters are singleton objects. The
 * data classes carry a payload, such as the settings menu's position and size, the closeScreen
 * flag of the unknown-error dialog, or the Uri of an image to export.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

import android.net.Uri

sealed class AiSummaryEvent {

    data class ShowHideSettingsScreen(val show: Boolean = false) : AiSummaryEvent()

    data class ShowUnknownErrorDialog(val closeScreen: Boolean = false) : AiSummaryEvent()

    data class SettingsMenuPositioned(
        val x: Float,
        val y: Float,
        val height: Int,
        val width: Int
    ) : AiSummaryEvent()

    object ShowKptTab : AiSummaryEvent()

    object HideKptTab : AiSummaryEvent()

    object ShowNetworkErrorDialog : AiSummaryEvent()

    object ShowThreadDeletedOrAccessLostDialog : AiSummaryEvent()

    object ShowRelatedSceneCanNotBeDisplayedDialog : AiSummaryEvent()

    object ShowMinimumNotReachedDialog : AiSummaryEvent()

    object ShowMaximumRefreshReachedDialog : AiSummaryEvent()

    object ShowUpdateRunningDialog : AiSummaryEvent()

    object ShowAiSummaryUpdateNetworkErrorDialog : AiSummaryEvent()

    object ShowAiSummaryExportNetworkErrorDialog : AiSummaryEvent()

    object ShowAiSummaryInfoDialog : AiSummaryEvent()

    object CloseAiSummaryDialog : AiSummaryEvent()

    object CloseAiSummaryScreen : AiSummaryEvent()

    object VideoControllerReady : AiSummaryEvent()

    data class ExportAiSummaryImage(val imageUri: Uri) : AiSummaryEvent()
}
