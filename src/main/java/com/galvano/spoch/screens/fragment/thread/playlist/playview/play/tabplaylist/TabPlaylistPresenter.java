/*
 * Loads the thread and the selected key from the view's bundle the first time start runs, then
 * sends the thread's playlist items to the view. Later starts reuse the cached thread and key, so
 * a recreated view is shown the same list and selection.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import android.os.Bundle;

import com.galvano.spoch.models.threads.ThreadContentPlaylist;

public class TabPlaylistPresenter implements TabPlaylistContract.Presenter {

    public com.galvano.spoch.models.threads.Thread thread;

    public TabPlaylistContract.View view;
    public String selectedItemKey;

    public TabPlaylistPresenter(TabPlaylistContract.View view) {
        this.view = view;
    }

    @Override
    public final void stop() {
        throw null;
    }

    @Override
    public final void start() {

        // The bundle is read only while no thread is cached.
        if (thread == null) {
            Bundle bundle = view.getBundle();

            if (bundle != null) {

                thread = (com.galvano.spoch.models.threads.Thread) bundle.getSerializable("EXTRA_THREAD_PLAYLIST");

                selectedItemKey = bundle.getString("EXTRA_THREAD_PLAYLIST_SELECTED_ITEM_KEY", "");
            }
        }

        // Needs a thread from the bundle or from an earlier start. A missing bundle or extra
        // leaves thread null at this point.
        ThreadContentPlaylist sPlaylist = thread.getThreadContentPlaylist();

        view.showPlaylist(selectedItemKey, sPlaylist.getPlaylistThreadsTotal().getItems());

    }
}
