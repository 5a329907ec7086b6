package com.galvano.spoch.screens.fragment.thread.playlist.editdetail;

import android.os.Bundle;

import com.galvano.spoch.models.threads.Thread;

/**
 * Arguments of the playlist detail editor: the playlist thread, kept in the bundle under
 * "THREAD_KEY" (PlaylistFragment.showThreadInfo writes it, the presenter reads it back).
 */
public final class UpdatePlaylistDetailArguments {
    public static final Companion Companion = new Companion();

    public final Thread thread;

    public UpdatePlaylistDetailArguments(Thread thread) {
        this.thread = thread;
    }

    public Thread getThread() {
        return thread;
    }

    public static final class Companion {
        public UpdatePlaylistDetailArguments fromBundle(Bundle bundle) {
            return new UpdatePlaylistDetailArguments((Thread) bundle.getSerializable("THREAD_KEY"));
        }
    }
}
