/*
 * Acts as one click listener shared by many dialogs and screens, choosing the action from an
 * integer kind fixed at construction and casting the stored target to the type that kind expects.
 * Most kinds dismiss a dialog or send the host activity back. Kind 1 opens a text search for the
 * home-search adapter's query and logs it as a search event. Kind 6 reports a cancel from the
 * video playback popup menu, and the default kind scrolls a list back to the top. A target that
 * doesn't match its kind throws a ClassCastException when clicked.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchAdapter;
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchDialog;
import com.galvano.spoch.screens.dialog.membersearch.MemberSearchDialog;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.optiongroup.GroupSelectDialog;
import com.galvano.spoch.screens.dialog.optionrole.RoleSelectDialog;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.textsearch.TextSearchDialog;
import com.galvano.spoch.screens.fragment.notificationssettings.NotificationsSettingsFragment;
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.ReceivingShareTeamSelectionFragment;
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtility;

public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind and target are final, so each listener instance always performs the same action on the
     * same object.
     */
    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ThreadActivityStatsDialog statsDialog = (ThreadActivityStatsDialog) target;
                statsDialog.dismiss();
                return;
            case 1:
                HomeSearchAdapter homeSearchAdapter = (HomeSearchAdapter) target;
                // The adapter may have no dialog attached; then the click is ignored and nothing
                // is logged.
                HomeSearchDialog homeSearchDialog = homeSearchAdapter.dialog;
                if (homeSearchDialog != null) {
                    String query = homeSearchAdapter.query;
                    TextSearchDialog textSearchDialog = new TextSearchDialog();
                    // The query is written both to a static field of TextSearchDialog and to its
                    // arguments under EXTRA_TEXT_QUERY, so the static copy is shared by every
                    // TextSearchDialog instance.
                    TextSearchDialog.searchQuery = query;
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_TEXT_QUERY", query);
                    textSearchDialog.setArguments(bundle);
                    textSearchDialog.show(homeSearchDialog.getFragmentManager(), null);
                    // The query fills the single format argument of the Text analytics value
                    // pattern, and the result is logged as the Term property of a Search event.
                    String format = String.format(AnalyticsEventValue.Text.getValue(), new Object[]{query});
                    homeSearchDialog.analyticsLogger.logEventWithProperty(AnalyticsEventType.Search, AnalyticsEventProperty.Term, format);
                    return;
                }
                return;
            case 2:
                ((MemberSearchDialog) target).dismiss();
                return;
            case 3:
                ((OptionDialog) target).dismiss();
                return;
            case 4:
                ((GroupSelectDialog) target).dismiss();
                return;
            case 5:
                ((RoleSelectDialog) target).dismiss();
                return;
            case 6:
                VideoPlaybackPopupMenuDialogFragment videoPlaybackPopupMenuDialogFragment = (VideoPlaybackPopupMenuDialogFragment) target;
                // The cancel is reported twice, in this order: first as an event to the video
                // event manager, then as a Cancel result dispatched from the fragment.
                videoPlaybackPopupMenuDialogFragment.videoEventManager.sendEvent(VideoEvent.PopupMenuEvent.PopupMenuButtonClickEvent.CancelButtonClickEvent.INSTANCE);
                videoPlaybackPopupMenuDialogFragment.dispatchResult(new VideoPlaybackPopupMenuDialogFragment.Cancel());
                return;
            case 7:
                ((TextSearchDialog) target).dismiss();
                return;
            case 8:
                ReceivingShareTeamSelectionFragment shareFragment = (ReceivingShareTeamSelectionFragment) target;
                // A detached fragment has no activity, and then the click does nothing.
                if (shareFragment.getActivity() != null) {
                    shareFragment.getActivity().onBackPressed();
                    return;
                }
                return;
            case 9:
                // The LINE SDK's send-message dialog close button (the SDK's own listener, merged
                // here): it dismisses the dialog.
                ((android.app.Dialog) target).dismiss();
                return;
            case 10:
                // The LINE SDK login button's own listener, merged here. The SDK widget is not part
                // of this program (sign-in goes through the sso LINE stand-in) and no caller passes
                // kind 10.
                return;
            case 11:
                // As with kind 8, a fragment without an activity ignores the click.
                ComponentActivity activity = ((NotificationsSettingsFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                // Any kind not matched above, including a negative one, lands here and is treated
                // as a return-to-top request.
                ReturnToTopUtility returnToTopUtility = (ReturnToTopUtility) target;
                // The flag is set before the scroll starts, so anything the scroll triggers
                // already sees a pending callback.
                returnToTopUtility.callbackPending = true;
                returnToTopUtility.recyclerView.smoothScrollToPosition(0);
                return;
        }
    }
}
