/*
 * Carries the thread passed in at construction through a public field.
 */
package com.galvano.spoch.models.eventbus;

public class ThreadClickedEvent {
    public com.galvano.spoch.models.threads.Thread thread;

    public ThreadClickedEvent(com.galvano.spoch.models.threads.Thread thread) {
        this.thread = thread;
    }
}
