/*
 * Links the create-playlist form to the selection fragment. It turns the form's result into an
 * empty playlist model and schedules PlaylistCreateTask, and it tells the form which container id
 * to use.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.os.Handler;

import com.galvano.spoch.models.threads.EmptyThreadContentPlaylist;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment;

public final class PlaylistCreationListener implements CreatePlaylistFragment.OnFinishCreating, SelectPlaylistFragment.Delegate {
    public final SelectPlaylistFragment fragment;

    public PlaylistCreationListener(SelectPlaylistFragment selectPlaylistFragment) {
        this.fragment = selectPlaylistFragment;
    }

    @Override // com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment.OnFinishCreating
    public void onPlaylistCreated(String playlistName, String playlistDescription, String playlistId) {
        EmptyThreadContentPlaylist playlist = new EmptyThreadContentPlaylist(playlistName, playlistDescription, playlistId);
        // Only playlist content is handled; any other content type drops the result without
        // creating anything.
        if (playlist.getContent() instanceof ThreadContentPlaylist) {
            // new Handler() binds to the looper of the calling thread, so this callback must run
            // on a thread that has a looper. The task then starts 500 ms later.
            Handler hand = new Handler();
            hand.postDelayed(new PlaylistCreateTask(this.fragment, playlistName, playlist, playlistId), 500L);

        }
    }

    @Override // com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment.Delegate
    public int getValue() {
        return com.galvano.spoch.R.id.container;
    }
}
