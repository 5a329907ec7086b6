/*
 * Carries no fields, so only its type tells a receiver anything.
 */
package com.galvano.spoch.models.eventbus;

public class AnUploadStartedEvent {
    public AnUploadStartedEvent() {}
}
