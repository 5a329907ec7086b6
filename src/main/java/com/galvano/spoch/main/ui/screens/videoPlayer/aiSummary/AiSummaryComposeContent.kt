/*
 * Supplies the Compose content for the AI summary fragment, with index choosing which content: 0
 * is the toast layer, 1 the loading screen, 2 the main summary area, and any other value the
 * settings screen. Each branch reads the fragment's viewModel and collects its flows as Compose
 * state, so changes to uiState, videoPlayerState or events recompose the chosen content. Branch 2
 * also changes the fragment's controls and annotation views directly while composing.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.galvano.media.base.enums.Visibility
import com.galvano.spoch.R
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus
import com.galvano.spoch.main.ui.components.GalvanoToast
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.defaultScreen
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryLoadingScreen
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryPager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummarySettingScreen
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryUpdateScreen
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent

/**
 * index is fixed at construction, so one instance always renders the same branch.
 */
class AiSummaryComposeContent (private val fragment: AiSummaryFragment, private val index: Int){
    @Composable
    operator fun invoke() {
        when (index){
            0 -> {
                val viewModel = fragment.viewModel
                // collectAsState(null) starts with null and afterwards holds only the latest
                // event, not every event emitted.
                val events =
                    viewModel.events.collectAsState(null)
                val state = viewModel.uiState.collectAsState()
                when (val event = events.value) {
                    is AiSummaryEvent.ShowHideSettingsScreen -> if (event.show.not()) {
                        GalvanoToast(
                            message = stringResource(id = R.string.copy_toast),
                            visible = state.value.showToast
                        )
                        if (state.value.showToast) viewModel.dismissToast()
                    }
                    else -> {}
                }
                // This toast is composed only while the viewModel is not paused and the toast
                // above was not composed for a settings close.
                if (!viewModel.isPaused && (events.value as? AiSummaryEvent.ShowHideSettingsScreen)?.show != false) {
                    GalvanoToast(
                        message = stringResource(id = R.string.copy_toast),
                        visible = state.value.showToast
                    )
                    if (state.value.showToast) viewModel.dismissToast()
                }
            }
            
            1 -> AiSummaryLoadingScreen(fragment.viewModel.deviceInfo.isTablet)
            
            2 ->{
                val viewModel = fragment.viewModel
                val videoPlayerState = viewModel.videoPlayerState.collectAsState()
                val state = viewModel.uiState.collectAsState()
                val videoPlayerUiState = videoPlayerState.value
                // The summary appears only once the player state has a thread, timeDigitizer() is
                // non-null and the status is no longer Loading. Until then a full black box covers
                // the area and the controls stay hidden.
                when {
                    videoPlayerUiState.thread != null &&
                            videoPlayerUiState.timeDigitizer() != null &&
                            state.value.status != AiSummaryStatus.Loading -> {
                        // Statuses other than the three below compose nothing here and leave view
                        // visibility as it was.
                        when (state.value.status) {

                            // Refreshing and Default both hide annotations and controls before
                            // composing their screens. These are view calls made during
                            // composition, so they repeat on every recomposition of this branch.
                            AiSummaryStatus.Refreshing -> {
                                fragment.hideAnnotationsAndControls()
                                AiSummaryUpdateScreen()
                            }

                            AiSummaryStatus.Default -> {
                                fragment.hideAnnotationsAndControls()
                                defaultScreen()
                            }

                            // Ready is the only status that shows the bottom bar and annotations
                            // again. When annotationsController is null, only the bottom bar
                            // changes.
                            AiSummaryStatus.Ready -> {
                                fragment.binding.controllerView.setBottomBarVisibility(Visibility.VISIBLE)
                                fragment.annotationsController?.visibility = View.VISIBLE
                                AiSummaryPager(player = fragment.player, viewModel = viewModel)
                            }

                            else -> {}
                        }
                    }

                    else -> {
                        fragment.hideAnnotationsAndControls()
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(Color.Black, shape = RectangleShape)
                        )
                    }
                }
            }
            
            else ->  {
                val viewModel = fragment.viewModel
                // The close callback sends the same ShowHideSettingsScreen(false) event that
                // branch 0 reacts to with its toast.
                AiSummarySettingScreen(
                    viewModel = viewModel
                ) { fragment.viewModel.sendEvent(AiSummaryEvent.ShowHideSettingsScreen(false)) }
            }
        }
    }
}
