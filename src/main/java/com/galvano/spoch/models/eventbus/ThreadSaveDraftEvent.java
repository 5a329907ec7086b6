/*
 * Carries one id string supplied to the constructor.
 */
package com.galvano.spoch.models.eventbus;

public class ThreadSaveDraftEvent {
    public String id;

    public ThreadSaveDraftEvent(String id) {
        this.id = id;
    }
}
