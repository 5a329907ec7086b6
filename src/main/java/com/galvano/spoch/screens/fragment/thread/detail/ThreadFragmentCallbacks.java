/*
 * Gathers several callback interfaces used by the thread fragment into one class, with the integer
 * kind choosing how activity results are handled. A swipe from the top reloads the open tab: the
 * thread through the presenter, or the comments through the comments presenter. For the comments
 * case a new instance is passed along, and its onSwipeRefresh hides the fragment's loading.
 * Activity results reload the thread, accept stores the remove-mode flag, and addThreadToPlaylist
 * appends a thread to a playlist locally before pushing the updated list. Every path works on the
 * fragment's presenter, pager adapter and refresh layout.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog;
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment;
import com.galvano.spoch.utils.playlist.AddingThreadToPlaylistHelper;
import com.galvano.spoch.utils.playlist.PlaylistListUpdater;

import io.reactivex.functions.Consumer;

public final class ThreadFragmentCallbacks implements SelectPlaylistFragment.OnFinishSelecting, Consumer,
        SwipeRefreshCallback, SwipyRefreshLayout.OnRefreshListener, ActivityResultCallback, EditThreadDetailDialog.OnThreadUpdateListener {
    /**
     * Only onActivityResult reads kind: 4 follows tag editing, 5 follows another return, and any
     * other value covers the reply case. onRefresh creates an instance with kind 2 purely to act
     * as the comments refresh callback.
     */
    public final int kind;
    public final ThreadFragment fragment;

    public ThreadFragmentCallbacks(int kind, ThreadFragment threadFragment) {
        this.kind = kind;
        this.fragment = threadFragment;
    }

    @Override // com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout.OnRefreshListener
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            // A pull from the bottom starts no load, and the spinner is stopped straight away.
            this.fragment.refreshLayout.setRefreshing(false);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            ThreadFragment threadFragment = this.fragment;
            threadFragment.refreshLayout.setRefreshing(true);
            // The pager adapter must exist here. Analysis and annotations both reload the whole
            // thread, while comments refresh only the comments list.
            ThreadDetailPagerAdapter.TabPosition currentTab = threadFragment.pagerAdapter.currentTab;
            if (currentTab.equals(ThreadDetailPagerAdapter.TabPosition.ANALYSIS) ||
                    currentTab.equals(ThreadDetailPagerAdapter.TabPosition.ANNOTATIONS)) {
                threadFragment.presenter.loadThread(true, true);
            }
            else if (currentTab.equals(ThreadDetailPagerAdapter.TabPosition.COMMENTS)) {
                threadFragment.pagerAdapter.getCommentsFragment().presenter.refreshComments(
                        new ThreadFragmentCallbacks(2, threadFragment), false);
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        int i = this.kind;
        ActivityResult activityResult = (ActivityResult) result;
        ThreadFragment threadFragment = this.fragment;
        switch (i) {
            case 4:
                Intent intent = activityResult.getData();
                // Only tab values 1 and 2 are kept; a missing extra
                // reads as 1, and any other value leaves lastEditTagTab unchanged.
                if (intent != null && activityResult.getResultCode() == Activity.RESULT_OK && threadFragment.presenter != null) {
                    int intExtra = intent.getIntExtra("ARG_EDIT_TAG_LAST_TAB", 1);
                    if (intExtra == 2 || intExtra == 1) {
                        threadFragment.lastEditTagTab = intExtra;
                    }
                }
                // The thread is reloaded whether or not the result was OK, as long as a presenter
                // exists.
                ThreadPresenter threadPresenter = threadFragment.presenter;
                if (threadPresenter != null) {
                    threadPresenter.loadThread(true, false);
                    return;
                }
                return;
            case 5:
                // Kind 5 restores the content view and reloads the thread, without reading any
                // result data.
                threadFragment.showContent();
                threadFragment.presenter.loadThread(true, false);
                return;
            default:
                threadFragment.showContent();
                Intent intent2 = activityResult.getData();
                // The reloadPending flag is set before loadThread runs, so the reload can see that
                // a reply was deleted.
                if (intent2 != null && intent2.getBooleanExtra("IS_REPLY_DELETED", false)) {
                    threadFragment.presenter.reloadPending = true;
                }
                threadFragment.presenter.loadThread(true, true);
                return;
        }
    }

    @Override
    public void accept(Object removeMode) {
        this.fragment.isRemoveMode = (Boolean) removeMode;
    }

    /**
     * A null thread, or a chosen thread whose content is not a playlist, does nothing. The helper
     * pairs the presenter's current thread with the chosen one, and its targetThread must also
     * hold playlist content before anything is changed.
     */
    public void addThreadToPlaylist(com.galvano.spoch.models.threads.Thread thread) {
        if (thread != null) {
            ThreadPresenter threadPresenter = this.fragment.presenter;
            if (thread.getContent() instanceof ThreadContentPlaylist) {
                AddingThreadToPlaylistHelper helper = new AddingThreadToPlaylistHelper(threadPresenter.getThread(), thread,
                        new AddToPlaylistProgressListener(threadPresenter, thread));
                com.galvano.spoch.models.threads.Thread playlistThread = helper.targetThread;
                if (playlistThread != null && playlistThread.getContent() instanceof ThreadContentPlaylist) {
                    // Append the new item locally, then send the updated playlist
                    com.galvano.spoch.models.threads.Thread addedThread = helper.sourceThread;
                    // Uses the full thread when present, else helper.threadId. Total is then set
                    // to the local list size: a 3-item playlist becomes 4 after the append.
                    PlaylistContentItem item = addedThread != null ? new PlaylistContentItem(addedThread)
                            : new PlaylistContentItem(helper.threadId);
                    ((ThreadContentPlaylist) playlistThread.getContent()).getPlaylistThreadsTotal().getItems().add(item);
                    ((ThreadContentPlaylist) playlistThread.getContent()).getPlaylistThreadsTotal()
                            .setTotal(((ThreadContentPlaylist) playlistThread.getContent()).getPlaylistThreadsTotal()
                            .getItems().size());
                    // The description falls back to an empty string when it is missing or has no
                    // text, so updatePlaylist never receives null.
                    String description = playlistThread.getDescription() != null
                            && playlistThread.getDescription().getText() != null
                            ? playlistThread.getDescription().getText() : "";
                    PlaylistListUpdater updater = new PlaylistListUpdater(playlistThread.getContext().id,
                            playlistThread.getId());
                    // The helper's listener, built as an AddToPlaylistProgressListener, is handed
                    // to the updater so the upload reports back through it.
                    updater.listener = helper.listener;
                    updater.updatePlaylist(playlistThread.getTitle(), description,
                            (ThreadContentPlaylist) playlistThread.getContent());
                }
            }
        }
    }

    @Override
    public void onSwipeRefresh() {
        // This is the SwipeRefreshCallback entry that the comments refresh uses to clear the
        // fragment's loading state.
        this.fragment.hideLoading();
    }
}
