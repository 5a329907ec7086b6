/*
 * Holds thread and room ids, both null until assigned directly.
 */
package com.galvano.spoch.models.eventbus;

public class DownloadClickEvent {
    public String threadId;
    public String roomId;
}
