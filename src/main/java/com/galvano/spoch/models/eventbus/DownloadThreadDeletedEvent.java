/*
 * Has no fields; its type alone is the signal.
 */
package com.galvano.spoch.models.eventbus;

public class DownloadThreadDeletedEvent {
    public DownloadThreadDeletedEvent() {}
}
