/*
 * Bundles the thread to add to a playlist, the target playlist thread and an optional listener.
 * One constructor takes just an id and leaves sourceThread null; the other takes the source thread
 * and derives threadId from it.
 */
package com.galvano.spoch.utils.playlist;

import com.galvano.spoch.models.threads.Thread;

import javax.annotation.Nonnull;

public class AddingThreadToPlaylistHelper {
    public final String threadId;
    /**
     * Not final, and null when built from an id alone, so readers must check it before use.
     */
    public Thread sourceThread;
    public final Thread targetThread;
    public final PlaylistModifierListener listener;

    public AddingThreadToPlaylistHelper(@Nonnull String threadId,
                                        @Nonnull Thread targetThread,
                                        PlaylistModifierListener listener) {
        this.threadId = threadId;
        this.targetThread = targetThread;
        this.listener = listener;
    }

    public AddingThreadToPlaylistHelper(@Nonnull Thread sourceThread,
                                        @Nonnull Thread targetThread,
                                        PlaylistModifierListener listener) {
        this.sourceThread = sourceThread;
        // On this path threadId matches the source thread's own id.
        this.threadId = sourceThread.getId();
        this.targetThread = targetThread;
        this.listener = listener;
    }
}
