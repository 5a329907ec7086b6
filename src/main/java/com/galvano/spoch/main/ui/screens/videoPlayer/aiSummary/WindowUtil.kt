/*
 * SetupActionBarEffect draws the AI summary action bar and any open dialog for a fragment, and
 * opens annotation replies with an analytics event. Content reads the view model's UI state and
 * event flow, and keeps two saved states: the dialog state and the bar's visibility. It passes
 * each new event, together with both of those states, to the fragment. The fragment can then open
 * a dialog or show the bar, and the next recomposition draws the result. openReplies pauses the
 * player, logs a copied analytics bundle, then shows the replies.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager.MandatoryFields
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryActionBar
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryInfoDialog
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.showCommonDialog
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogState
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.aiSummaryDialogStateSaver
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.VideoPlayerUiState
import com.galvano.spoch.main.ui.screens.videoPlayer.util.showAnnotationReply
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.models.adapter.CreatorWrapper
import java.util.Locale

class SetupActionBarEffect(
    private val fragment: AiSummaryFragment,
) {
    /**
     * Action bar of the AI summary and its dialogs, shown in [view].
     */
    @Composable
    fun Content(view: ComposeView) {
        // Saved with aiSummaryDialogStateSaver so an open dialog survives recreation. None means
        // no dialog is shown.
        val dialogState =
            rememberSaveable(stateSaver = aiSummaryDialogStateSaver) {
                mutableStateOf<AiSummaryDialogState>(AiSummaryDialogState.None)
            }
        // The summary status from this state drives isDefault, and the latest value is read when
        // Export is pressed.
        val uiState = fragment.viewModel.uiState.collectAsState()
        // The initial null gives the first composition a value before the flow emits, so the
        // effect below also runs once with null.
        val event = fragment.viewModel.events.collectAsState(initial = null)
        // Starts false and is saved across recreation; the fragment changes it through
        // onAiSummaryEvent, and the bar only reads the value.
        val visible = rememberSaveable { mutableStateOf(false) }

        // Reacts to each new event of the view model.
        LaunchedEffect(event.value) {
            // The effect is keyed on the event value, so it restarts only when the value changes;
            // an equal event emitted twice in a row does not run it again.
            fragment.onAiSummaryEvent(event.value, dialogState, visible)
        }

        val isDefault =
            uiState.value.status == AiSummaryStatus.Default

        // ActionBar part.
        AiSummaryActionBar(
            fragment.viewModel,
            fragment.viewModel.deviceInfo.isTablet,
            { fragment.openInfo() },
            { fragment.copyTo() },
            { fragment.export(uiState.value) },
            { fragment.showSettingsMenu(view) },
            visible.value,
            isDefault,
            fragment::onSceneAction,
        )

        // Dialog
        when (val dialog = dialogState.value) {
            is AiSummaryDialogState.InfoAiSummaryDialog -> {
                // This call is made during composition, so it repeats on every recomposition while
                // the info dialog is shown.
                fragment.player.pause()
                AiSummaryInfoDialog({ fragment.toggleInfo() })
            }

            is AiSummaryDialogState.CommonAiSummaryDialog -> {
                // As with the info dialog, playback is paused on every recomposition while this
                // dialog stays open.
                fragment.player.pause()
                val data = dialog.data
                showCommonDialog(
                    data.title,
                    data.message,
                    { fragment.dismissDialog(dialog) },
                )
            }

            else -> Unit
        }
    }

    /**
     * Logs the opening of the replies of [creatorWrapper] and shows them.
     */
    fun openReplies(
        uiState: VideoPlayerUiState,
        creatorWrapper: CreatorWrapper,
    ) {
        fragment.player.pause()
        val analyticsManager = fragment.viewModel.analyticsManager
        val canvasId = creatorWrapper.canvasAnnotation.id
        // Both ids use !!, so a missing thread or summary result throws a NullPointerException.
        // The thread comes from the uiState argument, while the kpt id comes from the view model's
        // current state.
        val mandatoryFields =
            MandatoryFields(
                threadId = uiState.thread!!.id,
                kptId = fragment.viewModel.uiState.value.aiSummary!!.result!!.id,
            )
        // Copying keeps the shared base bundle unchanged; each key is lowercased, e.g. THREAD_ID
        // becomes thread_id.
        val bundle = analyticsManager.bundle.deepCopy()
        bundle.putString("THREAD_ID".lowercase(Locale.ROOT), mandatoryFields.threadId)
        bundle.putString("KPT_ID".lowercase(Locale.ROOT), mandatoryFields.kptId)
        bundle.putString("CANVAS_ID".lowercase(Locale.ROOT), canvasId)
        analyticsManager.logEvent(AnalyticsEventType.AiSummaryOpenReplies, bundle)

        // videoPlayerArguments must be non-null here, or !! throws after the event has already
        // been logged.
        showAnnotationReply(
            creatorWrapper,
            uiState.videoPlayerArguments!!.bundle,
            fragment.parentFragmentManager,
        )
    }
}
