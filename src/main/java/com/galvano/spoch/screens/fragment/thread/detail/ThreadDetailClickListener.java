/*
 * Routes a tap on the thread detail screen to one of four actions, chosen by the integer kind
 * fixed at construction: turning meeting mode on, turning it off, sending a comment, or opening
 * VideoActivity to record a video comment. The listener keeps no state of its own. Each branch
 * reads the fragment's meeting mode service, presenter state or pager adapter at click time, so
 * whatever a branch uses must already be set when the tap arrives.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvano.spoch.main.domain.analytics.MeetingModeStateChangeSource;
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination;
import com.galvano.spoch.screens.fragment.thread.comment.ThreadCommentsFragment;
import com.galvano.spoch.screens.fragment.thread.comment.ThreadCommentsPresenter;
import com.galvano.spoch.utils.videos.callback.SourceType;

public final class ThreadDetailClickListener implements View.OnClickListener {
    /**
     * 0 enables meeting mode and 1 disables it, both tagged with the edit-menu source. 2 sends the
     * comment, and any other value takes the video-comment path below.
     */
    public final int kind;
    public final ThreadFragment fragment;

    public ThreadDetailClickListener(int kind, ThreadFragment threadFragment) {
        this.kind = kind;
        this.fragment = threadFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ThreadFragment threadFragment = this.fragment;
        switch (i) {
            case 0:
                threadFragment.meetingModeService.enableMeetingMode(MeetingModeStateChangeSource.THREAD_DETAILS_EDIT_MENU);
                return;
            case 1:
                threadFragment.meetingModeService.disableMeetingMode(MeetingModeStateChangeSource.THREAD_DETAILS_EDIT_MENU);
                return;
            case 2:
                threadFragment.sendComment();
                return;
            default:
                ThreadDetailPagerAdapter threadDetailPagerAdapter = threadFragment.pagerAdapter;
                // If the pager adapter or its comments fragment does not exist yet, the tap is
                // dropped before anything is logged or launched.
                if (threadDetailPagerAdapter == null || threadDetailPagerAdapter.getCommentsFragment() == null) {
                    return;
                }
                ThreadCommentsFragment commentsFragment = threadFragment.pagerAdapter.getCommentsFragment();
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("content_type", "thread");
                analyticsBundle.putString("item_name", "video comment");
                analyticsBundle.putString("item_id", commentsFragment.presenter.thread.getId());
                // The view_item event is logged before the activity check, so a tap is counted
                // even when the comments fragment is detached and no recorder opens.
                commentsFragment.analyticsLogger.analytics.logEvent("view_item", analyticsBundle);
                // Without an attached activity there is nothing to launch from, so the branch
                // stops after logging.
                if (commentsFragment.getActivity() == null) {
                    return;
                }
                ThreadCommentsPresenter threadCommentsPresenter = commentsFragment.presenter;
                com.galvano.spoch.models.threads.Thread thread = threadCommentsPresenter.thread;
                Bundle bundle = new Bundle();
                // The room id comes from the comments presenter, while the thread id comes from
                // the thread it holds, so both must be set on that presenter.
                bundle.putSerializable("room_id", threadCommentsPresenter.roomId);
                bundle.putSerializable("thread_id", thread.getId());
                bundle.putSerializable("video_source", SourceType.THREAD_HEADER_SOURCE);
                // Edit mode is off and header-edit is on; this bundle is merged into the intent
                // after the create-video-comment extra is added.
                bundle.putBoolean("ARG_HAS_EDIT_MODE", false);
                bundle.putBoolean("ARG_IS_EDIT_THREAD_HEADER", true);
                bundle.putSerializable("videoDestination", VideoDestination.ADD_COMMENT);
                // The result goes to the comments fragment's launcherOne callback, not
                // back to this listener.
                Intent intent = new Intent((Context) commentsFragment.contextRef.get(), VideoActivity.class);
                intent.putExtra("ARG_IS_CREATE_VIDEO_COMMEND_MODE", true);
                intent.putExtras(bundle);
                commentsFragment.launcherOne.launch(intent);
                return;
        }
    }
}
