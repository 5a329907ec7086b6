/*
 * Carries the thread id given to the constructor, null if passed null.
 */
package com.galvano.spoch.models.eventbus;

public class DownloadFailedUnknownEvent {
    public String threadId;
    public DownloadFailedUnknownEvent(String threadId) {
        this.threadId = threadId;
    }
}
