/*
 * Two composable holders that a screen invokes like functions, passing in the scaffold's padding.
 * NewsFeedScreenLambda reads the news feed state and the scroll-to-top flag on each composition.
 * It hands them, with the fragment's view model and device info, to NewsFeedBody. AppSettingsPane
 * lays out a scrolling settings column whose optional sections depend on the settings state. Every
 * control there reports a tap only by sending an AppSettingEvent to the view model, so the pane
 * keeps no state of its own beyond the scroll state its caller supplies.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedBody
import com.galvano.spoch.screens.fragment.appsettings.AppSettingsViewModel
import com.galvano.spoch.screens.fragment.appsettings.SettingsActionButton
import com.galvano.spoch.screens.fragment.appsettings.SettingsDivider
import com.galvano.spoch.screens.fragment.appsettings.SettingsLinkButton
import com.galvano.spoch.screens.fragment.appsettings.SettingsRowButton
import com.galvano.spoch.screens.fragment.appsettings.SettingsSwitchRow
import com.galvano.spoch.screens.fragment.appsettings.VerticalSpacer
import com.galvano.spoch.screens.fragment.appsettings.model.AppSettingEvent
import com.galvano.spoch.screens.fragment.appsettings.model.AppSettingsFragmentState

class NewsFeedScreenLambda(
    val fragment: NewsFeedFragment,
    val uiState: State<NewsFeedUiState>,
    val showScrollToTopButton: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading uiState.value and showScrollToTopButton.value inside this composable subscribes
        // it to both states, so a change in either recomposes NewsFeedBody with the new values.
        NewsFeedBody(
            paddingValues = paddingValues,
            uiState = uiState.value,
            viewModel = fragment.getViewModel(),
            showScrollToTop = showScrollToTopButton.value,
            deviceInfo = fragment.deviceInfo
        )
    }
}

/**
 * The caller creates and owns scrollState, so the scroll position outlives recompositions of this
 * pane.
 */
class AppSettingsPane(
    val scrollState: ScrollState,
    val model: AppSettingsViewModel,
    val uiState: State<AppSettingsFragmentState>,

    ) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Padding comes before verticalScroll, so the padding stays outside the scrolling content
        // and the rows scroll inside the padded area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState)
        ) {
            VerticalSpacer(24f)
            // The meeting mode switch and its description appear only when the state allows it.
            // When they are hidden, the next divider follows the 24f spacer directly.
            if (uiState.value.canShowMeetingModeToggle) {
                SettingsDivider()
                // The switch shows isMeetingModeEnabled from the state and only sends an event. It
                // visibly flips only after the model publishes a new state.
                SettingsSwitchRow(
                    text = stringResource(id = R.string.meeting_mode),
                    checked = uiState.value.isMeetingModeEnabled,
                    onCheckedChange = { checked -> model.sendEvent(AppSettingEvent.MeetingModeChanged(checked)) },
                )
                SettingsDivider()
                VerticalSpacer(16f)

                // Turning off includeFontPadding lets the 20sp line height alone set the text's
                // vertical spacing.
                Text(
                    text = stringResource(id = R.string.settings_meeting_mode_description),
                    color = Color(0xFF8D8D8D),
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                VerticalSpacer(16f)
            }

            // The notifications row is optional. Each row draws its divider above itself, so
            // removing a row leaves no doubled divider.
            if (uiState.value.canDisplayNotifications) {
                SettingsDivider()
                SettingsRowButton(
                    text = stringResource(id = R.string.pref_notifications_title),
                    onClick = { model.sendEvent(AppSettingEvent.OpenNotificationSettings) },
                )
            }

            SettingsDivider()
            SettingsRowButton(
                text = stringResource(id = R.string.terms_of_use),
                onClick = { model.sendEvent(AppSettingEvent.OpenTermsAndConditions) },
            )

            SettingsDivider()
            SettingsRowButton(
                text = stringResource(id = R.string.privacy_policy),
                onClick = { model.sendEvent(AppSettingEvent.OpenPrivacyPolicy) }
            )

            SettingsDivider()
            SettingsRowButton(
                text = stringResource(id = R.string.network_status),
                onClick = { model.sendEvent(AppSettingEvent.OpenNetworkStatus) }
            )
            // This divider closes the bottom edge of the last row in the group.
            SettingsDivider()
            VerticalSpacer(40f)

            // The divider after the 40f spacer starts a separate group: version and ids, copied
            // to the clipboard on tap.
            SettingsDivider()
            SettingsLinkButton(
                text = stringResource(id = R.string.versionInfoLabel),
                subtitle = "2.70.2",
                onClick = { model.sendEvent(AppSettingEvent.CopyVersion) }
            )

            SettingsDivider()
            // The subtitle is read from the model's session on each composition.
            SettingsLinkButton(
                text = stringResource(id = R.string.user_id),
                subtitle = model.userSession.userId,
                onClick = { model.sendEvent(AppSettingEvent.CopyUserId) }
            )

            SettingsDivider()
            VerticalSpacer(40f)

            // Tapping sign out only asks the model for the logout dialog. Nothing is signed out by
            // the pane itself.
            SettingsActionButton(
                text = stringResource(id = R.string.sign_out),
                isDanger = true,
                onClick = { model.sendEvent(AppSettingEvent.ShowLogoutDialog) }
            )
            // The trailing spacer leaves scroll room below the sign-out button.
            VerticalSpacer(120f)
        }

    }
}
