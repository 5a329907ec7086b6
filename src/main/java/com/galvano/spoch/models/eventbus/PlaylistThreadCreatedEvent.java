/*
 * Wraps the thread given to the constructor; the field stays public and reassignable.
 */
package com.galvano.spoch.models.eventbus;

public class PlaylistThreadCreatedEvent {
    public com.galvano.spoch.models.threads.Thread thread;

    public PlaylistThreadCreatedEvent(com.galvano.spoch.models.threads.Thread thread) {
        this.thread = thread;
    }
}
