/*
 * Carries the thread object handed to its constructor in a public field.
 */
package com.galvano.spoch.models.eventbus;

public class PlaylistThreadClickedEvent {
    public com.galvano.spoch.models.threads.Thread thread;

    public PlaylistThreadClickedEvent(com.galvano.spoch.models.threads.Thread thread) {
        this.thread = thread;
    }
}
