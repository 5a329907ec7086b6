/*
 * Carries a single id string, set by the constructor.
 */
package com.galvano.spoch.models.eventbus;

public class ThreadAnalysisUpdatedEvent {
    public String id;

    public ThreadAnalysisUpdatedEvent(String id) {
        this.id = id;
    }
}
