/*
 * Runs a short while after the create form finishes and asks PlaylistCreator to build the playlist
 * from the name, id and empty playlist content it was given.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.spoch.models.threads.EmptyThreadContentPlaylist;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.utils.playlist.PlaylistCreator;

/**
 * Delayed step that builds the playlist from the form's values. Results reach the fragment through
 * PlaylistCreatedListener.
 */
public final class PlaylistCreateTask implements Runnable {
    public final SelectPlaylistFragment fragment;
    /**
     * Holds the form's values; its content must be a ThreadContentPlaylist, which
     * PlaylistCreationListener checks before posting this task.
     */
    public final EmptyThreadContentPlaylist emptyThreadContentPlaylist;
    public final String playlistName;
    public final String playlistId;

    public PlaylistCreateTask(SelectPlaylistFragment selectPlaylistFragment, String playlistName, EmptyThreadContentPlaylist emptyThreadContentPlaylist, String playlistId) {
        this.fragment = selectPlaylistFragment;
        this.playlistName = playlistName;
        this.emptyThreadContentPlaylist = emptyThreadContentPlaylist;
        this.playlistId = playlistId;
    }

    @Override // java.lang.Runnable
    public void run() {
        PlaylistCreator playlistCreator = new PlaylistCreator(this.playlistName);
        playlistCreator.listener = new PlaylistCreatedListener(this.fragment);
        // The listener is attached before createPlaylist is called. The cast of the content
        // depends on the check made before this task was posted, and the title comes from the
        // wrapper while the name and id are passed as given.
        playlistCreator.createPlaylist(this.emptyThreadContentPlaylist.getTitle(), this.playlistId, (ThreadContentPlaylist) this.emptyThreadContentPlaylist.getContent());
    }
}
