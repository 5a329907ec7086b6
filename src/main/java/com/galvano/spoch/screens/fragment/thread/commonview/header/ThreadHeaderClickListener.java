/*
 * Dispatches clicks on the thread header by an integer action code fixed at construction, casting
 * target to the type that code expects. Most codes treat target as the ThreadHeaderFragment and
 * forward to it: opening activity stats, tag selection, delete or edit through its delegate,
 * offline saving, and meeting mode. Code 7 shows a confirmation dialog that carries a new instance
 * with code 0, so that choice runs the meeting-mode toggle. Any code not listed treats target as a
 * tag adapter add-holder instead.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvano.spoch.main.domain.analytics.MeetingModeStateChangeSource;
import com.galvano.spoch.main.ui.screens.threadActivityStats.StatsType;
import com.galvano.spoch.models.videos.Playback;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.FileUtils;
import com.galvano.spoch.utils.StringUtils;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;

import java.util.List;
import com.galvano.spoch.R;

final public class ThreadHeaderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it also decides what type target must have.
     */
    public final int action;
    public final Object target;

    /**
     * Target must match the action: a ThreadHeaderFragment for the listed codes, a
     * ThreadGroupTagAdapter.AddHolder for any other value, or the cast fails.
     */
    public ThreadHeaderClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    final public void onClick(final View v) {
        switch (action) {
            case 9:
                ThreadHeaderFragment fragment = (ThreadHeaderFragment) target;
                // Each stats action differs only in the StatsType and title resource passed to the
                // fragment.
                fragment.openActivityStats(StatsType.VIEWERS, 2131952907);
                break;
            case 4:
                fragment = (ThreadHeaderFragment) target;
                fragment.openActivityStats(StatsType.TAGGERS, 2131952908);
                break;
            case 3:
                fragment = (ThreadHeaderFragment) target;
                fragment.openActivityStats(StatsType.DRAWERS, 2131952906);
                break;
            // Asks for confirmation before switching meeting mode
            case 7:
                fragment = (ThreadHeaderFragment) target;
                new GalvanoAlertDialog(fragment.requireContext(), 2131952231,
                        2131952940, 2131952939,
                        2131951695,
                        null, null, null, null, new ThreadHeaderClickListener(fragment, 0), null).show();
                break;
            case 8:
                fragment = (ThreadHeaderFragment) target;
                // Without a delegate or click listener the click is ignored.
                if (fragment.delegate != null && fragment.delegate.getClickItemListener() != null)
                    fragment.delegate.getClickItemListener().onDeleteClick();
                break;
            case 5:
                fragment = (ThreadHeaderFragment) target;
                if (fragment.delegate != null && fragment.delegate.getClickItemListener() != null)
                    fragment.delegate.getClickItemListener().onEditClick();
                break;
            // Action 6 forwards to onEditClick, the same as action 5.
            case 6:
                fragment = (ThreadHeaderFragment) target;
                if (fragment.delegate != null && fragment.delegate.getClickItemListener() != null)
                    fragment.delegate.getClickItemListener().onEditClick();
                break;
            case 2:
                fragment = (ThreadHeaderFragment) target;
                fragment.openTagSelection();
                break;
            // Removes the offline copy if already saved, otherwise asks to save the video offline
            case 1:
                fragment = (ThreadHeaderFragment) target;
                // When offline downloads are disabled only a long toast is shown.
                if (fragment.downloadManager.enabled) {
                    if (fragment.presenter.view.getDownloadManager().hasThreadDownload(fragment.presenter.thread)) {
                        fragment.toggleOfflineSave();
                    } else {
                        ThreadHeaderPresenter presenter = fragment.presenter;
                        // Sums the high-resolution playback sizes of all views; views without such
                        // a playback add nothing, and no views give 0. Example: views of 100 MB
                        // and 50 MB give 150 MB for the message.
                        long totalOfflineSaveFileSize = 0;
                        if (presenter.thread != null && presenter.thread.getThreadContentVideo() != null) {
                            ViewInfo viewInfo = presenter.thread.getThreadContentVideo().getViewInfo();
                            if (viewInfo != null) {
                                List<com.galvano.spoch.models.videos.View> views = viewInfo.getViews().getItems();
                                if (views != null) {
                                    // Calculating the approximate file size
                                    for (com.galvano.spoch.models.videos.View view : views) {
                                        Playback playback = view.getMedia().getPlaybacks().getHighResolutionPlayback();
                                        if (playback != null) {
                                            totalOfflineSaveFileSize += playback.getFileSize();
                                        }
                                    }
                                }

                            }
                        }
                        // The total is shown through StringUtils.formatBytes inside the
                        // confirmation text.
                        String message = String.format(fragment.getString(R.string.message_text), StringUtils.formatBytes(totalOfflineSaveFileSize));
                        AlertDialog.Builder builder = new AlertDialog.Builder((Context) fragment.contextRef.get());
                        builder.setTitle(2131952278);
                        builder.setMessage(message);
                        builder.setNegativeButton(2131951715, null);
                        // Only the positive button acts; it passes the fragment to
                        // DialogClickListener, while the negative button just closes the dialog.
                        builder.setPositiveButton(2131952898, new DialogClickListener(fragment));
                        builder.show();
                    }
                } else {
                    Toast.makeText((Context) fragment.contextRef.get(), fragment.getString(2131951803), Toast.LENGTH_LONG).show();
                }
                break;
            case 0:
                fragment = (ThreadHeaderFragment) target;
                // Starts from the thread-details source so unsupported screens still report
                // something after logging.
                MeetingModeStateChangeSource eventSource = MeetingModeStateChangeSource.THREAD_DETAILS_COVER;
                switch (fragment.presenter.screenName) {
                    case ThreadDetails:
                        eventSource = MeetingModeStateChangeSource.THREAD_DETAILS_COVER;
                        break;
                    case PlaylistDetails:
                        eventSource = MeetingModeStateChangeSource.PLAYLIST_DETAILS_COVER;
                        break;
                    default:
                        String message = "meetingMode analytics Unsupported screen: " + fragment.presenter.screenName;
                        // An unexpected screen is logged to both Crashlytics and logcat but the
                        // toggle still proceeds.
                        CrashlyticsLogUtil.logError("ThreadHeaderFragment", message);
                        Log.w("ThreadHeaderFragment", message);
                        break;
                }

                // Flips meeting mode from its current state, passing the source so the change is
                // attributed to this screen.
                if (fragment.meetingModeService.getMeetingModeState().getValue()) {
                    fragment.meetingModeService.disableMeetingMode(eventSource);
                } else {
                    fragment.meetingModeService.enableMeetingMode(eventSource);
                }
                break;
            default:
                // Fallback for any other code: opens tag selection through the adapter's listener,
                // or does nothing if none is set.
                ThreadHeaderActionListener listener = ((ThreadGroupTagAdapter.AddHolder) target).adapter.listener;
                if (listener != null)
                    listener.fragment.openTagSelection();
        }
    }
}
