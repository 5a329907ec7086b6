/*
 * Runs one side-menu command per click, chosen by the integer action fixed when the listener is
 * built for the owning MenuFragment. Each case reads what it needs from that fragment at click
 * time: its activity, team manager, presenter, user session or fragment managers. When the host is
 * a UserCentralActivity, most cases close the menu first. The case then opens a URL in the
 * browser, swaps the main container through changeFragment or a back-stacked transaction from
 * createTransaction, shows a dialog fragment, or starts a QR scan whose result returns to the
 * fragment.
 */
package com.galvano.spoch.screens.fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.ui.screens.editTeam.EditTeamFragment;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedFragment;
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragment;
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragmentArguments;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.models.eventbus.DownloadDataUpdatedEvent;
import com.galvano.spoch.screens.activity.qrcode.ScannerActivity;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog;
import com.galvano.spoch.screens.fragment.appsettings.AppSettingsFragment;
import com.galvano.spoch.screens.fragment.contactus.ContactUsFragment;
import com.galvano.spoch.screens.fragment.download.DownloadFragment;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment;
import com.galvano.spoch.screens.fragment.home.HomeFragment;
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment;
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment;
import com.galvano.spoch.utils.URLUtils;
import com.galvano.spoch.utils.WebLinksGenerator;
import com.galvano.spoch.utils.permissions.TeamPermissions;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances differ only by action, so one class serves every menu row; the fragment reference is
 * kept for the listener's lifetime and read when the click happens, not at construction.
 */
public final class MenuItemClickListener implements View.OnClickListener {

    /**
     * Values 0 to 13 select a case; any other value, negative or larger, falls to the default
     * branch and opens the team editor.
     */
    public final int action;
    public final MenuFragment fragment;

    public MenuItemClickListener(MenuFragment menuFragment, int action) {
        this.action = action;
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                // With no host activity the click does nothing. Otherwise the menu is closed only
                // for a UserCentralActivity, but the FAQ page opens for any activity.
                if (activity != null) {
                    if (activity instanceof UserCentralActivity) {
                        ((UserCentralActivity) activity).closeMenu();
                    }
                    String string = menuFragment.getString(R.string.text_faq_url);
                    URLUtils.Companion.getClass();
                    URLUtils.Companion.openUrlInBrowser(activity, string);
                }
                return;
            }
            case 1: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity instanceof UserCentralActivity) {
                    // For any other host, or none, the click is ignored and the menu stays open.
                    ContactUsFragment contactUsFragment = new ContactUsFragment();
                    UserCentralActivity userCentralActivity = (UserCentralActivity) activity;
                    userCentralActivity.closeMenu();
                    userCentralActivity.changeFragment(contactUsFragment, true, "ContactUsFragment");
                }
                return;
            }
            case 2: {
                NewsFeedFragment newsFeedFragment = new NewsFeedFragment();
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.requireActivity();
                ((UserCentralActivity) activity).closeMenu();
                // The feed is a dialog on the menu's child fragment manager, and the menu's badge
                // count is set to 0 right after the feed is shown.
                newsFeedFragment.show(menuFragment.getChildFragmentManager(), "NewsFeedFragment");
                menuFragment.setBadgeCount(0);
                return;
            }
            case 3: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity instanceof UserCentralActivity) {
                    ((UserCentralActivity) activity).closeMenu();
                }
                // The room update dialog is shown with no tag on the activity's fragment manager,
                // whatever the activity type.
                new UpdateRoomFragment().show(menuFragment.getActivity().getSupportFragmentManager(), null);
                return;
            }
            case 4: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity instanceof UserCentralActivity) {
                    ((UserCentralActivity) activity).closeMenu();
                    ProfileDialog profileDialog = new ProfileDialog();
                    // An empty Bundle is attached so the dialog starts with non-null arguments.
                    profileDialog.setArguments(new Bundle());
                    profileDialog.show(menuFragment.getActivity().getSupportFragmentManager(), ProfileDialog.class.getName());
                }
                return;
            }
            case 5: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity instanceof UserCentralActivity) {
                    ((UserCentralActivity) activity).closeMenu();
                }
                // When a DownloadFragment already fills the container, only a
                // DownloadDataUpdatedEvent is posted and no second copy is created.
                if (menuFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof DownloadFragment) {
                    EventBus.getDefault().post(new DownloadDataUpdatedEvent());
                    return;
                }
                // Otherwise a new DownloadFragment is put into the container through the menu's
                // transaction.
                DownloadFragment downloadFragment = new DownloadFragment();
                FragmentTransaction transaction = menuFragment.createTransaction();
                transaction.replace(R.id.container, downloadFragment, null);
                transaction.addToBackStack(null);
                // Because of addToBackStack, Back returns to whatever screen was in the container
                // before.
                transaction.commit();
                return;
            }
            case 6: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity instanceof UserCentralActivity) {
                    ((UserCentralActivity) activity).closeMenu();
                }
                // Without a current team the menu is still closed, but no screen opens.
                TeamResource teamResource = menuFragment.teamManager.getCurrentTeam();
                if (teamResource != null) {
                    TeamPermissions teamPermissions = new TeamPermissions(teamResource);
                    Fragment editMemberFragment = new EditMemberFragment();
                    Bundle bundle = new Bundle();
                    // Whether the member screen is editable follows the current team's
                    // permissions; for example, a team whose permissions do not allow managing
                    // members yields EXTRA_EDITABLE false.
                    bundle.putBoolean("EXTRA_EDITABLE", teamPermissions.getCanManageMembers());
                    editMemberFragment.setArguments(bundle);
                    FragmentTransaction transaction = menuFragment.createTransaction();
                    transaction.replace(R.id.container, editMemberFragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return;
                }
                return;
            }
            case 7: {
                MenuFragment menuFragment = this.fragment;
                // Home is shown only when a team is selected and the host is a
                // UserCentralActivity. Unlike the other swaps here, it passes false as the second
                // changeFragment argument and no tag.
                if (menuFragment.teamManager.getCurrentTeam() != null) {
                    FragmentActivity activity = menuFragment.getActivity();
                    if (activity instanceof UserCentralActivity) {
                        UserCentralActivity userCentralActivity = (UserCentralActivity) activity;
                        userCentralActivity.closeMenu();
                        userCentralActivity.changeFragment(new HomeFragment(), false);
                    }
                }
                return;
            }
            case 8: {
                MenuFragment menuFragment = this.fragment;
                IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(menuFragment);
                intentIntegrator.setCaptureActivity(ScannerActivity.class);
                // Only QR codes are accepted, and ScannerActivity is set as the capture screen in
                // place of the library's default.
                intentIntegrator.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));
                // The prompt is empty, orientation is not locked and the beep is off.
                intentIntegrator.setPrompt("");
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.setBeepEnabled(false);
                // Since menuFragment is the target, the fragment is the one that sees the result.
                intentIntegrator.initiateScan();
                return;
            }
            case 9: {
                MenuFragment menuFragment = this.fragment;
                // The dialog's arguments carry the activity's current requested orientation
                // together with two true flags.
                int requestedOrientation = menuFragment.requireActivity().getRequestedOrientation();
                TagManagementDialogFragmentArguments arguments = new TagManagementDialogFragmentArguments(requestedOrientation, true, true);
                TagManagementDialogFragment.Companion.getClass();
                DialogFragment newInstance = TagManagementDialogFragment.Companion.newInstance(arguments);
                // The result listener goes on the child fragment manager before the dialog is
                // shown there. A result set under TAG_MANAGEMENT_DIALOG_RESULTS therefore reaches
                // MenuCallback with code 1. Passing menuFragment as lifecycle owner ties the
                // listener to that fragment's lifecycle.
                menuFragment.getChildFragmentManager().setFragmentResultListener("TAG_MANAGEMENT_DIALOG_RESULTS", menuFragment, new MenuCallback(menuFragment, 1));
                newInstance.show(menuFragment.getChildFragmentManager(), "TagManagementDialog");
                return;
            }
            case 10: {
                MenuFragment menuFragment = this.fragment;
                // Settings open only when the menu has a presenter and the host is a
                // UserCentralActivity; in every other case the click has no effect and the menu is
                // not closed.
                if (menuFragment.presenter != null) {
                    FragmentActivity activity = menuFragment.getActivity();
                    if (activity instanceof UserCentralActivity) {
                        AppSettingsFragment appSettingsFragment = new AppSettingsFragment();
                        UserCentralActivity userCentralActivity = (UserCentralActivity) activity;
                        userCentralActivity.closeMenu();
                        userCentralActivity.changeFragment(appSettingsFragment, true);
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                MenuFragment menuFragment = this.fragment;
                // The subscription link is built from the presenter's current team id and the
                // session's user id, and it opens without the menu being closed.
                String buildTeamSubscriptionUrl = WebLinksGenerator.INSTANCE.buildTeamSubscriptionUrl(menuFragment.presenter.getCurrentTeamId(), menuFragment.userSession.getUserId());
                FragmentActivity activity = menuFragment.requireActivity();
                URLUtils.Companion.getClass();
                URLUtils.Companion.openUrlInBrowser(activity, buildTeamSubscriptionUrl);
                return;
            }
            case 12: {
                MenuFragment menuFragment = this.fragment;
                // The privacy policy URL comes from string resources; the menu is left open.
                String string = menuFragment.getString(R.string.privacy_policy_old_url);
                FragmentActivity activity = menuFragment.requireActivity();
                URLUtils.Companion.getClass();
                URLUtils.Companion.openUrlInBrowser(activity, string);
                return;
            }
            case 13: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity instanceof UserCentralActivity) {
                    TeamSelectionFragment teamSelectionFragment = new TeamSelectionFragment();
                    UserCentralActivity userCentralActivity = (UserCentralActivity) activity;
                    userCentralActivity.closeMenu();
                    // Like case 1, the swap passes true and a tag named after the fragment class.
                    userCentralActivity.changeFragment(teamSelectionFragment, true, "TeamSelectionFragment");
                    return;
                }
                return;
            }
            default: {
                MenuFragment menuFragment = this.fragment;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity instanceof UserCentralActivity) {
                    ((UserCentralActivity) activity).closeMenu();
                }
                EditTeamFragment.Companion.getClass();
                // The team editor gets a null argument from newInstance. It is shown on the parent
                // fragment manager, whereas the other dialogs here use the activity's manager or
                // the menu's child manager.
                EditTeamFragment editTeamFragment = EditTeamFragment.Companion.newInstance(null);
                editTeamFragment.show(menuFragment.getParentFragmentManager(), EditTeamFragment.class.getName());
                return;
            }
        }
    }
}
