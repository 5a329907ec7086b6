/*
 * Event carrying the updated thread, which is passed in through the constructor.
 */
package com.galvano.spoch.models.eventbus;

public class ThreadUpdatedEvent {
    public com.galvano.spoch.models.threads.Thread thread;

    public ThreadUpdatedEvent(com.galvano.spoch.models.threads.Thread thread) {
        this.thread = thread;
    }
}
