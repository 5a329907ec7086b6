/*
 * Holds the state of the thread detail screen and drives its view. loadThread fetches the thread
 * by the ids in partialThread; ThreadLoadResultHandler stores the result in detailedThread and
 * permissions, then calls back into updateView, createHeaderFragment or refreshView. Those view
 * methods read the thread through getThread and use it without a null check. Each view update
 * builds or refreshes the header fragment, whose delegate points back at this presenter for the
 * thread and the draft. The flags loading, threadChanged and reloadPending are shared with the
 * result handlers and steer what they redraw.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.videos.draft.ThreadDraft;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.utils.ScreenName;

/**
 * Presenter for {@link ThreadFragment}.
 */
public class ThreadPresenter extends ThreadPresenterBase
        implements ThreadContract.Presenter {

    public ThreadContract.View view;

    public ThreadDraft threadDraft;

    public ThreadHeaderFragment headerFragment;

    /**
     * Ids that loadThread fetches by. ThreadCopyResultHandler replaces them with ids taken from the
     * loaded thread.
     */
    public PartialThread partialThread;
    public boolean loaded;

    /**
     * Filled from the arguments' defaultTitle and passed on as the third argument of
     * showShareDialog in refreshView.
     */
    public String targetId = null;
    /**
     * Reset by each loadThread, and set by ThreadLoadResultHandler.onNext when the fetched thread
     * is taken.
     */
    public boolean threadChanged;
    /**
     * When set, the next fetch takes the new thread whatever its updated date. The refreshing
     * success branch in ThreadLoadResultHandler clears it.
     */
    public boolean reloadPending = false;
    /**
     * True from loadThread until that fetch ends in onSuccess or onError.
     */
    public boolean loading = false;

    public ThreadPresenter(@NonNull ThreadContract.View view,
                           @NonNull ThreadFragmentArguments args
    ) {
        this.view = view;
        this.targetId = args.defaultTitle;

        partialThread = new PartialThread(args.threadId, args.roomId);
    }


    /**
     * Builds a new header on each call, then opens and binds the thread in an active view.
     * permissions must already be set, as the load handler does in onNext before this runs.
     */
    public static void updateView(ThreadPresenter self) {

        if (self.view != null && self.view.isActive()) {

            self.createHeaderFragment();
            self.view.openThread(self.getThread());
            self.view.setOptionsMenuVisible(self.permissions.canManageThread());
            self.view.attachHeader(self.headerFragment);
            self.view.bindThread(self.getThread());
            self.view.hideShareDialog();
        }
    }

    public final void refreshView() {

        ThreadContentType type = getThread().getContentType();
        // Only Share and Video threads get the header and dialog update; other content types
        // return without touching the view.
        if (type != ThreadContentType.Share && type != ThreadContentType.Video) {
            this.view.getClass();
            return;
        }

        if (this.view != null && this.view.isActive()) {
            // The header fragment is created only when none exists yet; otherwise its AI summary
            // and draft are refreshed in place.
            if (headerFragment == null) {
                createHeaderFragment();
            } else {
                headerFragment.refreshAiSummaryAndDraft();
            }

            Thread thread = getThread();
            String roomId = thread.getContext().id;

            view.openThread(thread);
            view.setOptionsMenuVisible(this.permissions.canManageThread());
            view.attachHeader(headerFragment);
            view.showShareDialog(roomId, thread, targetId);
            view.hideShareDialog();
        }
    }

    public final Thread getThread() {

        if (detailedThread == null) {
            return null;
        }

        return detailedThread.thread;
    }

    public final void createHeaderFragment() {

        // Needs a current user in the session flow, a selected team and a loaded thread, because
        // their ids key the new draft.
        User user = (User) this.view.getUserSession().getUserFlow().getValue();
        Thread thread = getThread();

        this.threadDraft = new ThreadDraft(
                user.getId(),
                this.view.getTeamManager().getTeamResource().getId(),
                thread.getId()
        );

        ScreenName pageName = ScreenName.ThreadDetails;
        // Each call builds a new header fragment and delegate, replacing the previous
        // headerFragment.
        ThreadHeaderFragment fragment = new ThreadHeaderFragment();
        Bundle args = new Bundle();

        args.putSerializable("PAGE_NAME", pageName);

        fragment.setArguments(args);
        fragment.delegate = new ThreadDetailHeaderDelegate(this);

        headerFragment = fragment;
    }

    public final void loadThread(final boolean updateIfChanged, final boolean refreshRequested) {

        // Cleared before the request so that only this fetch's onNext can set it again.
        this.threadChanged = false;
        this.loading = true;

        RoomService.fetchThreadWithHeaders(
                this.partialThread.roomId,
                this.partialThread.threadId,
                new ThreadLoadResultHandler(this, refreshRequested, updateIfChanged),
                true
        );
    }

    /**
     * A non-static inner class, so instances need an enclosing presenter, as in the presenter.new
     * PartialThread call in ThreadCopyResultHandler.
     */
    public class PartialThread {
        public final String threadId;
        public final String roomId;

        public PartialThread(String threadId, String roomId) {
            this.threadId = threadId;
            this.roomId = roomId;
        }
    }

    public static class VideoEditMenuOptionsIds {
    }

    public interface HideLoadingInterface {
        void hideLoading();
    }

}
