/*
 * Creates a playlist for one team when run, using the title and content held in a prepared empty
 * playlist and a separate description. It is the delayed step scheduled after the playlist form
 * finishes, and it reports results back to the home fragment through a listener.
 */
package com.galvano.spoch.screens.fragment.home;

import com.galvano.spoch.models.threads.EmptyThreadContentPlaylist;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.utils.playlist.PlaylistCreator;

public final class TitleWithSubtitleUpdate implements Runnable {
    public final String description;
    public final HomeFragment fragment;
    public final EmptyThreadContentPlaylist playlist;
    public final String teamId;

    public TitleWithSubtitleUpdate(HomeFragment fragment, String teamId, EmptyThreadContentPlaylist playlist, String description) {
        this.fragment = fragment;
        this.teamId = teamId;
        this.playlist = playlist;
        this.description = description;
    }

    @Override
    public final void run() {
        // The listener is attached before createPlaylist so that completion callbacks from this
        // call reach the home fragment.
        PlaylistCreator creator = new PlaylistCreator(teamId);
        creator.listener = new HomePlaylistModifierListener(fragment);
        // The cast depends on the caller having checked that the content is a
        // ThreadContentPlaylist.
        creator.createPlaylist(playlist.getTitle(), description, (ThreadContentPlaylist) playlist.getContent());
    }
}
