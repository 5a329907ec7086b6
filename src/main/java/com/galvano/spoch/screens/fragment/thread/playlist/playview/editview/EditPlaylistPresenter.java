/*
 * Reads the playlist thread from the fragment arguments when started, then passes its video
 * entries and their count to the edit view.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.os.Bundle;

import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;

/**
 * Holds the playlist thread being edited, read once from the fragment arguments.
 */
public class EditPlaylistPresenter {
    public EditPlaylistFragment view;
    public Thread thread;

    public EditPlaylistPresenter(EditPlaylistFragment view) {
        this.view = view;
    }

    public void start() {
        // The argument is read only while no thread is held, so a thread already held, such as one
        // set through updateThread, is kept on a later start.
        if (thread == null) {
            Bundle bundle = view.getArguments();
            if (bundle != null) {
                thread = (Thread) bundle.getSerializable("EXTRA_THREAD_PLAYLIST");
            }
        }
        // For content that is not a playlist, the list stays empty and the title is never set.
        if (thread != null && thread.getContent() instanceof ThreadContentPlaylist) {
            ThreadContentPlaylist playlist = thread.getThreadContentPlaylist();
            view.showVideos(playlist.getPlaylistThreadsTotal().getItems());
            view.setTitle(playlist.getPlaylistThreadsTotal().getItems().size());
        }
    }
}
