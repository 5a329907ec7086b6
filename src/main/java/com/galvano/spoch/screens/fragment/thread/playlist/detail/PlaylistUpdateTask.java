/*
 * Runnable that applies a playlist change to a given thread. It builds a PlaylistListUpdater for
 * the thread's context and id, attaches a listener bound to the fragment, and passes both strings
 * together with the thread's playlist content.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.utils.playlist.PlaylistListUpdater;

public final class PlaylistUpdateTask implements Runnable {
    public final PlaylistFragment fragment;
    public final Thread thread;
    public final String first;
    public final String second;

    public PlaylistUpdateTask(PlaylistFragment fragment, Thread thread, String first, String second) {
        this.fragment = fragment;
        this.thread = thread;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        PlaylistListUpdater playlistListUpdater = new PlaylistListUpdater(this.thread.getContext().id, this.thread.getId());
        playlistListUpdater.listener = new PlaylistFragmentModifierListener(this.fragment);
        // The content cast requires the thread to hold a ThreadContentPlaylist; any other content
        // makes run throw ClassCastException.
        playlistListUpdater.updatePlaylist(this.first, this.second, (ThreadContentPlaylist) this.thread.getContent());
    }
}
