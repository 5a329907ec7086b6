/*
 * Builds a new playlist thread with no items: the team id goes into the context, the content is an
 * empty ThreadContentPlaylist with content type Playlist, and the name and description fill the
 * title and a Description.
 */
package com.galvano.spoch.models.threads;

public class EmptyThreadContentPlaylist extends Thread {
    public EmptyThreadContentPlaylist(String teamId, String threadName, String description) {
        Context context = new Context();
        context.id = teamId;
        this.setContext(context);
        this.setContent(new ThreadContentPlaylist());
        this.setTitle(threadName);
        this.setContentType(ThreadContentType.Playlist);
        this.setDescription(new Description(description));
    }
}
