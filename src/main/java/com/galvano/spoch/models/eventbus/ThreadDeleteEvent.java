/*
 * Holds the thread given to the constructor in a public field.
 */
package com.galvano.spoch.models.eventbus;

public class ThreadDeleteEvent {
    public com.galvano.spoch.models.threads.Thread thread;

    public ThreadDeleteEvent(com.galvano.spoch.models.threads.Thread thread) {
        this.thread = thread;
    }
}
