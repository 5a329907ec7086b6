/*
 * Holds no fields; only its type carries meaning to a receiver.
 */
package com.galvano.spoch.models.eventbus;

public class DownloadNoWifiEvent {
    public DownloadNoWifiEvent() {}
}
