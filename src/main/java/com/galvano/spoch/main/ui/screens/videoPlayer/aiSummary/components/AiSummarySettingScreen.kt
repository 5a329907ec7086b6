/*
 * Shows the AI summary settings sheet over a dimmed backdrop, with an action bar and up to two
 * setting items, one to refresh and one to export the summary. Everything is read from the view
 * model's uiState flow, so each new state recomposes the sheet, and taps go to refreshAiSummary or
 * exportSummary. An item appears only if its feature is in state.features, and whether it is
 * enabled depends on that feature's status and on the isUpdating or isExporting flags.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvano.spoch.R
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryFeatures
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUpdateFeature

@Composable
fun AiSummarySettingScreen(
	viewModel: AiSummaryViewModel,
	onClick: () -> Unit
) {
	val configuration = LocalConfiguration.current
	val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
	val state by viewModel.uiState.collectAsState()

	// Takes the first Update entry, if any; when there is none this is null and the whole refresh
	// section is skipped, and the same holds for Export.
	val updateFeature =
		state.features.value.firstOrNull { it is AiSummaryFeatures.Update } as? AiSummaryFeatures.Update
	val exportFeature =
		state.features.value.firstOrNull { it is AiSummaryFeatures.Export } as? AiSummaryFeatures.Export

	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(Color.Black.copy(alpha = 0.3f), RectangleShape)
	) {
		// In landscape the sheet is inset 200dp on each side and 30dp from the top; in portrait it
		// fills the box.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(
					start = if (isLandscape) 200.dp else 0.dp,
					top = if (isLandscape) 30.dp else 0.dp,
					end = if (isLandscape) 200.dp else 0.dp,
				)
				.background(Color(0xFF171717), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
		) {
			// The action bar stays disabled while a refresh or an export is running.
			AiSummarySettingsActionBar(
				onClick = onClick,
				enabled = !state.isUpdating && !state.isExporting
			)
			Divider(color = Color.Black)
			Spacer(modifier = Modifier.height(8.dp))

			updateFeature?.let {
				val headerText = when (it.aiSummaryUpdateFeature) {
					AiSummaryUpdateFeature.Refreshing -> stringResource(R.string.txt_ai_summary_refreshing)
					else -> {
						// Outside Refreshing, a count of zero shows the limit-reached text, and
						// any other count, e.g. 3, is passed as the format argument of the
						// remaining-refreshes string.
						if (state.remainingRefreshes == 0)
							stringResource(R.string.txt_ai_summary_update_refresh_limit_reached)
						else
							stringResource(
								R.string.txt_ai_summary_update_refreshes_remaining,
								state.remainingRefreshes
							)
					}
				}

				val headerSubtitle = R.string.txt_ai_summary_summary_warn
				// The when has no else branch, so each update state needs its own branch to
				// compile.
				val textSummarySettings = when (it.aiSummaryUpdateFeature) {
					AiSummaryUpdateFeature.CanUpdate -> R.string.txt_ai_summary_refresh_transcription
					AiSummaryUpdateFeature.HasNotChanged -> R.string.txt_ai_summary_no_change_in_transcription
					AiSummaryUpdateFeature.MinimumLimitNotSatisfied -> R.string.txt_ai_summary_0_change_in_transcription
					AiSummaryUpdateFeature.MaximumLimitReached -> R.string.txt_ai_summary_cannot_update_transcription
					AiSummaryUpdateFeature.Refreshing -> R.string.txt_ai_summary_retry_immediate
				}
				// Refresh can be clicked only in CanUpdate and while no update is running.
				val refreshButtonEnabled =
					it.aiSummaryUpdateFeature == AiSummaryUpdateFeature.CanUpdate && !state.isUpdating
				// A null aiSummary gives false, so the icon animates only while the loaded summary
				// reports Refreshing.
				val isRefreshing = state.aiSummary?.status == AiSummaryStatus.Refreshing
				AiSummarySettingItem(
					showCircleProgress = state.isUpdating,
					headerText = headerText,
					subTitleText = stringResource(headerSubtitle),
					sttSettingsText = stringResource(textSummarySettings),
					isEnabled = refreshButtonEnabled,
					isRefreshing = isRefreshing,
					iconRes = R.drawable.ic_refresh,
					animateIcon = isRefreshing,
					onClick = { viewModel.refreshAiSummary() }
				)
				Spacer(modifier = Modifier.height(24.dp))
			}

			exportFeature?.let {
				// Export is enabled only when the feature reports Ready and no export is running,
				// and the spinner follows isExporting.
				AiSummarySettingItem(
					showCircleProgress = state.isExporting,
					headerText = stringResource(R.string.txt_ai_summary_export_summary),
					subTitleText = stringResource(R.string.txt_ai_summary_once_ready),
					sttSettingsText = stringResource(R.string.txt_ai_summary_download_summary),
					isEnabled = it.aiSummaryStatus == AiSummaryStatus.Ready && !state.isExporting,
					onClick = { viewModel.exportSummary() }
				)
			}
		}
	}
}
