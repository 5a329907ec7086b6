/*
 * Pairs a downloading flag with a thread id, both set by the constructor.
 */
package com.galvano.spoch.models.eventbus;

public class DownloadStateChangedEvent {
    public boolean downloading;
    public String threadId;

    public DownloadStateChangedEvent(boolean downloading, String threadId) {
        this.downloading = downloading;
        this.threadId = threadId;
    }
}
