/*
 * Chooses and draws the AI summary action bar. On a phone in landscape it draws a vertical column;
 * in every other case it draws a horizontal row. Both bars always show info, and show share and
 * settings only while the loading flag, fed from isDefault, is false. The settings button reports
 * its window position and pixel size through onPositioned after layout, so the caller learns where
 * it is only while it is shown. Only the landscape bar has a back button, and that button sends
 * CloseAiSummaryScreen to the view model itself.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent

/**
 * Action bar of the AI summary: back, info, export and settings. The settings button reports its
 * window position and size through [onPositioned] (x, y, width, height), so the settings menu can be
 * placed next to it. Phones in landscape get the vertical bar at the side.
 */
@Composable
fun AiSummaryActionBar(
    viewModel: AiSummaryViewModel,
    isTablet: Boolean,
    onInfoClick: () -> Unit,
    onCopyClick: () -> Unit,
    onExportClick: () -> Unit,
    onSettingsClick: () -> Unit,
    visible: Boolean,
    isDefault: Boolean,
    onPositioned: (Float, Float, Int, Int) -> Unit,
) {
    // Read from LocalConfiguration, so a rotation recomposes this and can switch between the two
    // bars.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Tablets always get the horizontal bar. For example, a tablet in landscape has isTablet true,
    // so the check fails and the portrait bar is used.
    if (isLandscape && !isTablet) {
        // Copy and export go in as the second and third actions, and settings goes in as the
        // fourth.
        AiSummaryActionBarLandScape(viewModel, onInfoClick, onCopyClick, onExportClick, onSettingsClick, visible, isDefault, onPositioned)
    } else {
        // isDefault is passed as isLoading and its negation as isEnabled. So whenever share and
        // settings are shown (isDefault false), they are also enabled.
        AiSummaryActionBarPortrait(visible, onInfoClick, onExportClick, onSettingsClick, isDefault, !isDefault, onPositioned)
    }
}

/**
 * Horizontal bar. While [isLoading] (no summary to act on yet) only back and info are offered;
 * export and settings need [isEnabled].
 */
@Composable
fun AiSummaryActionBarPortrait(
    isVisible: Boolean,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    onPositioned: (Float, Float, Int, Int) -> Unit,
) {
    // Animates the bar in and out on visibility changes, instead of dropping it at once.
    AnimatedVisibility(visible = isVisible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color.Black),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer takes all free width, which pushes the buttons to the right end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onFirstAction) {
                Icon(Icons.Filled.Info, "Localized description", Modifier.size(24.dp), tint = Color.White)
            }
            // While loading, only info stays in the row.
            if (!isLoading) {
                IconButton(onClick = onSecondAction, enabled = isEnabled) {
                    Icon(Icons.Filled.Share, "Localized description", Modifier.size(24.dp), tint = Color.White)
                }
                // The settings button carries the position callback because a menu is anchored to
                // it.
                IconButton(
                    onClick = onThirdAction,
                    enabled = isEnabled,
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        val position = coordinates.positionInWindow()
                        // positionInWindow is the button's top-left in window pixels, and size is
                        // in pixels. This runs again after each layout that moves or resizes the
                        // button.
                        onPositioned(position.x, position.y, coordinates.size.width, coordinates.size.height)
                    }
                ) {
                    Icon(Icons.Filled.Settings, "Localized description", Modifier.size(24.dp), tint = Color.White)
                }
            }
            // Keeps the last button 8dp off the right edge.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Vertical bar at the side of the video: back closes the screen, then info, copy/export and
 * settings as in the portrait bar.
 */
@Composable
fun AiSummaryActionBarLandScape(
    viewModel: AiSummaryViewModel,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    isExpanded: Boolean,
    isLoading: Boolean,
    onPositioned: (Float, Float, Int, Int) -> Unit,
) {
    // isExpanded receives the caller's visible flag.
    AnimatedVisibility(visible = isExpanded) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(48.dp)
                .background(Color.Black),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Back does not use a callback; it closes the screen through the view model's event.
            IconButton(onClick = { viewModel.sendEvent(AiSummaryEvent.CloseAiSummaryScreen) }) {
                Icon(Icons.Outlined.ArrowBackIos, "Localized description", Modifier.size(24.dp), tint = Color.White)
            }
            IconButton(onClick = onFirstAction) {
                Icon(Icons.Filled.Info, "Localized description", Modifier.size(24.dp), tint = Color.White)
            }
            // Here isLoading receives isDefault, the same as in the portrait bar.
            if (!isLoading) {
                // Share runs onThirdAction, which the dispatcher fills with the export callback.
                // Unlike in the portrait bar, it has no enabled flag.
                IconButton(onClick = onThirdAction) {
                    Icon(Icons.Filled.Share, "Localized description", Modifier.size(24.dp), tint = Color.White)
                }
                IconButton(
                    onClick = onFourthAction,
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        val position = coordinates.positionInWindow()
                        // Same report as in the portrait bar, measured from this column's settings
                        // button.
                        onPositioned(position.x, position.y, coordinates.size.width, coordinates.size.height)
                    }
                ) {
                    Icon(Icons.Filled.Settings, "Localized description", Modifier.size(24.dp), tint = Color.White)
                }
            }
        }
    }
}
