/*
 * Hosts the app settings screen as a Compose view and turns one-shot events from
 * AppSettingsViewModel into Android side effects: browser pages, clipboard text, meeting-mode and
 * log-out dialogs, and navigation to notification settings. Events are collected by a coroutine
 * launched once in onCreate, and only while the fragment is started. Each time the view is
 * created, onViewCreated re-reads the current team, resets team-scoped UI state when the team
 * changed or is absent, and fetches data for that team. The host's action bar is hidden between
 * onStart and onStop.
 */
package com.galvano.spoch.screens.fragment.appsettings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvano.media.ui.DialogButtonListener
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.dialog.profile.ProfileStubClickListener
import com.galvano.spoch.screens.fragment.appsettings.model.AppSettingEvent
import com.galvano.spoch.screens.fragment.notificationssettings.NotificationsSettingsFragment
import com.galvano.spoch.utils.CommonUtils
import com.galvano.spoch.utils.URLUtils
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper
import com.galvano.spoch.utils.permissions.TeamPermissions
import com.galvano.spoch.views.widgets.GalvanoAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppSettingsFragment : Hilt_AppSettingsFragment() {

    /**
     * Shared with AppSettingsScreen, which renders its state, and the source of the events handled
     * in onCreate.
     */
    val viewModel: AppSettingsViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the action bar comes back whenever this fragment leaves the
        // started state.
        UserCentralActivityActionBarHelper.hideActionBar(this)
    }

    override fun onStop() {
        super.onStop()
        UserCentralActivityActionBarHelper.showActionBar(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched in onCreate, so there is one collector per fragment instance; repeatOnLifecycle
        // cancels collection on stop and restarts it on each start.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when(event) {
                        is AppSettingEvent.OpenTermsAndConditions -> {
                            URLUtils.openUrlInBrowser(requireActivity(), getString(R.string.terms_url))
                        }
                        is AppSettingEvent.CopyVersion -> {
                            // Combines app name, device maker and model, SDK level, instance id,
                            // the team id stored by onViewCreated (empty with no team) and the
                            // current user id, one per line.
                            val text = "${getString(R.string.app_name)} 2.70.2 (0)\n" +
                                "${getString(R.string.device)} ${Build.MANUFACTURER} ${Build.MODEL} \n" +
                                "${getString(R.string.os)} ${Build.VERSION.SDK_INT}\n" +
                                "${getString(R.string.pseudo_id)} ${viewModel.appInstanceIdManager.instanceId}\n" +
                                "${getString(R.string.team_id)} ${viewModel.teamId}\n" +
                                "${getString(R.string.user_id)} ${viewModel.userSession.userState.value.id}"

                            CommonUtils.copyToClipboard(context, text)

                        }
                        is AppSettingEvent.MeetingModeChanged -> {
                            // A checked event shows the setup dialog, whose positive listener gets
                            // 1; an unchecked event shows the disable dialog, whose positive
                            // listener gets 0.
                            if (event.checked) {
                                GalvanoAlertDialog(
                                    context = requireContext(),
                                    titleTextResId = R.string.meeting_mode,
                                    descriptionTextResId = R.string.setup_meeting_mode_description,
                                    positiveButtonTextResId = R.string.setup,
                                    negativeButtonTextResId = R.string.cancel,
                                    null,
                                    null,
                                    null,
                                    null,
                                    positiveButtonOnClickListener = AppSettingsClickListener(this@AppSettingsFragment, 1),
                                    ProfileStubClickListener(1)
                                ).apply {
                                    this.lockDialog()
                                    this.show()
                                }
                            } else {
                                GalvanoAlertDialog(
                                    context = requireContext(),
                                    titleTextResId = R.string.meeting_mode,
                                    descriptionTextResId = R.string.disable_meeting_mode_description,
                                    positiveButtonTextResId = R.string.disable,
                                    negativeButtonTextResId = R.string.cancel,
                                    null,
                                    null,
                                    null,
                                    null,
                                    positiveButtonOnClickListener = AppSettingsClickListener(this@AppSettingsFragment, 0),
                                    ProfileStubClickListener(1)
                                ).apply {
                                    this.lockDialog()
                                    this.show()
                                }
                            }
                        }
                        is AppSettingEvent.OpenPrivacyPolicy -> {
                            URLUtils.openUrlInBrowser(requireActivity(), getString(R.string.privacy_url))
                        }
                        is AppSettingEvent.OpenNetworkStatus -> {
                            URLUtils.openUrlInBrowser(requireActivity(), "https://connectivity.app.example/?pseudoId=${viewModel.appInstanceIdManager.instanceId}")
                        }
                        is AppSettingEvent.OpenNotificationSettings -> {

                            // Copied to a local so the type check below can smart-cast it.
                            val mainActivity = activity

                            // Outside UserCentralActivity this event does nothing.
                            if (mainActivity is UserCentralActivity) {
                                val notificationsSettingsFragment = NotificationsSettingsFragment()
                                mainActivity.closeMenu()
                                // The menu is closed before a new NotificationsSettingsFragment is
                                // swapped in.
                                mainActivity.changeFragment(notificationsSettingsFragment, true)
                            }

                        }
                        is AppSettingEvent.OnBackPressed -> activity?.onBackPressed()
                        is AppSettingEvent.ShowLogoutDialog -> {
                            // Skipped when the fragment has no activity; the cancel button has no
                            // listener and only dismisses the dialog.
                            activity?.let {
                                AlertDialog.Builder(it).apply {
                                    setTitle(R.string.log_out)
                                    setMessage(R.string.log_out_confirm)
                                    setNegativeButton(R.string.common_cancel, null)
                                    setPositiveButton(R.string.common_log_out, DialogButtonListener(3))
                                }.show()
                            }
                        }
                        is AppSettingEvent.CopyUserId -> {
                            // Tab-separated team id and user id; with no current team the text
                            // starts with the tab, e.g. "\t42".
                            val id = buildString {
                                append(viewModel.teamManager.currentTeam?.id ?: "")
                                append("\t")
                                append(viewModel.userSession.userId)
                            }

                            CommonUtils.copyToClipboard(context, id)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose, drawn from the view model's state.
        return ComposeView(requireContext()).apply {
            setContent {
                AppSettingsScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val teamManager = viewModel.teamManager
        // hasTeam is relied on to mean currentTeam and its id are non-null, or the !!
        // throws. With no team, the id is the empty string.
        val teamId = if (teamManager.hasTeam) teamManager.currentTeam!!.id!! else ""
        // True only when a previously stored, non-empty id differs: stored "A" and now "B" gives
        // true, while stored "" and now "B" gives false.
        val teamChanged = teamId != viewModel.teamId && viewModel.teamId.isNotEmpty()
        // Stored before the state update and fetch, so the CopyVersion text and later runs compare
        // against this id.
        viewModel.teamId = teamId

        // Permissions are only checked when a team exists; without one the user cannot manage a
        // team.
        val canManageTeam = if (teamManager.hasTeam) {
            TeamPermissions(teamManager.currentTeam!!).canUpdate
        } else {
            false
        }

        // The team-specific flag is kept only while the same team stays selected
        val (teamFlag) = viewModel.mutableUiState.value
        // Stored "A", still "A" and flag true gives true; a switch to "B" or no team gives false.
        val keptTeamFlag = if (teamId.isEmpty() || teamChanged) false else teamFlag

        viewModel.mutableUiState.update {
            // Positional copy: team flag, the current meeting mode value, then the manage
            // permission.
            it.copy(keptTeamFlag, viewModel.meetingModeService.meetingModeState.value, canManageTeam)
        }

        // Without a team nothing is fetched; the state above has already been reset.
        if (teamId.isEmpty()) return

        viewModel.fetch(teamId)
    }
}
