/*
 * Holds one thread object, set by the constructor and readable directly.
 */
package com.galvano.spoch.models.eventbus;

public class PlaylistThreadUpdatedEvent {
    public com.galvano.spoch.models.threads.Thread thread;

    public PlaylistThreadUpdatedEvent(com.galvano.spoch.models.threads.Thread thread) {
        this.thread = thread;
    }
}
