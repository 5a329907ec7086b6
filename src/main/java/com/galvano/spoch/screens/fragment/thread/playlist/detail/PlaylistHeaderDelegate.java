/*
 * Supplies a thread header with the presenter's current thread, its draft and a click listener.
 * The getters read the presenter's fields at call time, so they return whatever the load handler
 * stored last. The edit action opens a player fragment that carries the thread as a serializable
 * argument, with the tablet or phone variant chosen from the device info.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.os.Bundle;

import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.videos.draft.ThreadDraft;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;

class PlaylistHeaderDelegate implements ThreadHeaderFragment.ThreadHeaderDelegate {
    public final ThreadHeaderFragment.OnClickItemListener itemListener;
    public final PlaylistPresenter presenter;

    public PlaylistHeaderDelegate(PlaylistPresenter presenter) {
        this.presenter = presenter;
        // One listener instance is built per delegate, and every getClickItemListener call returns
        // that same instance.
        this.itemListener = new ThreadHeaderFragment.OnClickItemListener() {

            // Delete and share clicks are accepted but do nothing in this header.
            @Override
            public final void onDeleteClick() {

            }

            @Override
            public final void onShareClick() {

            }

            @Override
            public final void onEditClick() {
                // The tablet and phone branches differ only in the fragment class and the view
                // method that shows it; both pass the thread under the EXTRA_THREAD_PLAYLIST key.
                if (presenter.deviceInfo.isTablet) {
                    TabletPlaylistPlayerFragment tabletPlaylistPlayerFragment = new TabletPlaylistPlayerFragment();
                    Bundle playlistBundle = new Bundle();
                    playlistBundle.putSerializable(
                            "EXTRA_THREAD_PLAYLIST",
                            presenter.thread
                    );
                    tabletPlaylistPlayerFragment.setArguments(playlistBundle);
                    presenter.view.showTabletPlayer(tabletPlaylistPlayerFragment);
                    // Returning here keeps the phone player from also being built and shown.
                    return;
                }
                PlaylistPlayerFragment playerFragment = new PlaylistPlayerFragment();
                Bundle playlistBundle = new Bundle();
                playlistBundle.putSerializable(
                        "EXTRA_THREAD_PLAYLIST",
                        presenter.thread
                );
                playerFragment.setArguments(playlistBundle);
                presenter.view.showPhonePlayer(playerFragment);
            }
        };
    }

    @Override
    public final Thread getThread() {
        return presenter.thread;
    }

    @Override
    public final ThreadHeaderFragment.OnClickItemListener getClickItemListener() {
        return this.itemListener;
    }

    @Override
    public final ThreadDraft getDraft() {
        return presenter.draft;
    }
}
