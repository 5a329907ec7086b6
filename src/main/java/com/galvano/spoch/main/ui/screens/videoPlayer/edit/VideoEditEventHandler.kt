/*
 * Handles each editing event from the view model. A save failure shows a retry-or-exit dialog and
 * logs an analytics event. A merge-confirmation request asks the user before going on. A completed
 * save refreshes the thread at the current position and then leaves editing. Dialog buttons route
 * through VideoEditDialogListener, and each button passes its own integer.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.app.AlertDialog
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE", "UNUSED_ANONYMOUSE_PARAMETER", "FINALIZE_CALL", "COGNITIVE_COMPLEXITY")
internal class VideoEditEventHandler(
    private val fragment: VideoEditFragmentNew,
) : FlowCollector<VideoEditEvent> {
    override suspend fun emit(value: VideoEditEvent) {
        when (value) {
            VideoEditEvent.ERROR -> {
                // The dialog is built from requireContext(), which throws if the fragment is not
                // attached when the event arrives.
                AlertDialog.Builder(fragment.requireContext()).apply {
                    setMessage(R.string.savingFailed_alert_message)
                    setPositiveButton(
                        R.string.savingFailed_alert_retry,
                        VideoEditDialogListener(fragment, 3)
                    )
                    setNegativeButton(
                        R.string.exit,
                        VideoEditDialogListener(fragment, 4)
                    )
                }.show()
                // This is logged as soon as the dialog is shown, whichever button the user picks
                // later.
                fragment.viewModel.analyticsLogger.logEventWithProperty(
                    AnalyticsEventType.VideoThreadEditSaveFailure,
                    AnalyticsEventProperty.Type,
                    AnalyticsEventValue.SaveFailureAlert.value
                )
            }

            VideoEditEvent.SHOW_MERGING_CONFIRMATION_DIALOG -> {
                AlertDialog.Builder(fragment.requireContext()).apply {
                    setMessage(R.string.videoEditor_cancel_message)
                    // Cancel passes a null listener, so it only dismisses the dialog.
                    setNegativeButton(
                        R.string.common_cancel,
                        null
                    )
                    setPositiveButton(
                        R.string.videoEditor_cancel_alert,
                        VideoEditDialogListener(fragment, 0)
                    )
                }.show()
            }

            VideoEditEvent.SAVED -> {
                // Records the playback position at save time; the refresh event then carries the
                // editor params' start position.
                fragment.viewModel.setStartPosition(fragment.player.getCurrentPosition())
                fragment.viewModel.videoEventManager.sendEvent(
                    VideoEvent.RefreshThreadEvent(fragment.viewModel.videoEditorParams.startPosition)
                )
                fragment.exitEditing()
            }
        }
    }
}
