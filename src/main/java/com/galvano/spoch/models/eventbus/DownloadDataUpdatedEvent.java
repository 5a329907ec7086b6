/*
 * Carries one completion flag that starts false until a sender sets it.
 */
package com.galvano.spoch.models.eventbus;

public class DownloadDataUpdatedEvent {
    public boolean isCompleted = false;
}
