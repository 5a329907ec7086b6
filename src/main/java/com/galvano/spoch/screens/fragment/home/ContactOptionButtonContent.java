/*
 * Handles taps on the home screen's header and option buttons, choosing one of several behaviours
 * by the action code given at construction. Some codes act at once (meeting mode on or off,
 * invitation form, notifications, a web page, the option dialog) and two only show a confirmation
 * dialog. Those two create a new instance of this same class with code 0 or 1 as the dialog's
 * confirm handler, so one class serves both the question and the answer. Every branch reads the
 * fragment's services, presenter or views at click time, so the fragment must be attached when a
 * tap arrives.
 */
package com.galvano.spoch.screens.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.domain.analytics.MeetingModeStateChangeSource;
import com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationFragment;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.networks.services.NotificationSummaryService;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.fragment.notification.NotificationFragment;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;

import java.util.ArrayList;

public final class ContactOptionButtonContent implements View.OnClickListener {
    // Selects which of the home screen click handlers this listener runs
    public final int action;
    public final HomeFragment fragment;

    /**
     * The action code is fixed for the lifetime of the listener; a single fragment can hold
     * several instances with different codes.
     */
    public ContactOptionButtonContent(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 1 start and stop meeting mode directly. Codes 4 and 5 ask first and then run
        // 0 and 1.
        switch (action) {
            case 0:
                HomeFragment f0 = fragment;
                f0.meetingModeService.enableMeetingMode(MeetingModeStateChangeSource.TEAM_TOP_COVER);
                break;
            case 1:
                HomeFragment f1 = fragment;
                f1.meetingModeService.disableMeetingMode(MeetingModeStateChangeSource.TEAM_TOP_COVER);
                break;
            // Opens the invitation form in the detail container rather than the main one, with a
            // back-stack entry so Back closes it.
            case 2:
                HomeFragment f2 = fragment;
                CreateInvitationFragment invitationFragment = new CreateInvitationFragment();
                FragmentTransaction trans = f2.createTransaction();
                trans.replace(R.id.detail_container, invitationFragment, null);
                trans.addToBackStack(null);
                trans.commit();
                break;
            case 3:
                HomeFragment f3 = fragment;
                HomePresenter presenter = f3.presenter;
                // Presenter and header are both checked, so a tap before the header has loaded
                // does nothing at all, including no analytics event.
                if (presenter != null) {
                    HomePresenter.HeaderData head = presenter.header;
                    if (head != null) {
                        // Mode 0 is passed here, whereas the Runnable-based opener passes 1 for
                        // the same screen.
                        NotificationFragment notificationFragment = NotificationFragment.newInstance(head.canUpload, presenter.lastChecked, 0);
                        FragmentTransaction transaction = f3.createTransaction();
                        transaction.replace(R.id.container, notificationFragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        NotificationSummaryService notificationService = f3.notificationSummaryService;
                        TeamResource team = f3.presenter.header.team;
                        // The last-check time is recorded only when the header has a team with a
                        // non-empty id, and this happens after the screen is committed.
                        if (team != null && !Strings.isNullOrEmpty(team.getId())) {
                            notificationService.updateLastCheck(team.getId());
                        }
                        // Analytics defaults to the empty-notification value and is replaced only
                        // when the badge is visible and shows text.
                        AnalyticsEventValue val = AnalyticsEventValue.NotificationEmpty;
                        String text = val.toString();

                        TextView badge = f3.badgeText;
                        if (badge != null && badge.getVisibility() == View.VISIBLE && !Strings.isNullOrEmpty(f3.badgeText.getText().toString())) {
                            // The badge text fills the Notification value's format placeholder;
                            // for example, a visible badge showing "3" logs that value formatted
                            // with "3".
                            text = String.format(AnalyticsEventValue.Notification.getValue(), f3.badgeText.getText().toString());
                        }
                        f3.analyticsLogger.logEventWithProperty(AnalyticsEventType.HomeOpenNotification, AnalyticsEventProperty.Badge, text);
                    }
                }
                break;
            case 4:
                HomeFragment f4 = fragment;
                // Confirming this dialog (the start texts, as in ThreadFragment) runs action 0, which starts meeting mode.
                GalvanoAlertDialog dialog4 = new GalvanoAlertDialog(f4.requireContext(), 2131952231, 2131952942, 2131952941, 2131951695, null, null, null, null, new ContactOptionButtonContent(f4, 0), null);
                dialog4.lockDialog();
                dialog4.show();
                break;
            case 5:
                HomeFragment f5 = fragment;
                // Confirming this dialog (the stop texts) runs action 1, which stops meeting mode.
                GalvanoAlertDialog dialog5 = new GalvanoAlertDialog(f5.requireContext(), 2131952231, 2131952940, 2131952939, 2131951695, null, null, null, null, new ContactOptionButtonContent(f5, 1), null);
                dialog5.lockDialog();
                dialog5.show();
                break;
            // Launches a fixed web address through the system view intent; this branch does not
            // touch the presenter.
            case 6:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://products.example/teams/entry/"));
                fragment.startActivity(intent);
                break;
            // Every code outside 0 to 6 lands here. It expects fragment.presenter to be set,
            // because the presenter is dereferenced without a check.
            default:
                HomeFragment f6 = fragment;
                HomePresenter presenter6 = f6.presenter;
                ArrayList arg = new ArrayList();
                HomePresenter.HeaderData newsData = presenter6.header;
                // With no header loaded, the dialog is built from an empty list instead of the
                // presenter's option items.
                OptionDialog dialog = OptionDialog.newInstance(newsData != null ? presenter6.buildOptionItems(newsData) : arg);
                // Option clicks go to a NewsFeedSubscriber bound to the same presenter.
                dialog.listener = new NewsFeedSubscriber(presenter6);
                dialog.show(f6.getFragmentManager(), null);
        }
    }
}
