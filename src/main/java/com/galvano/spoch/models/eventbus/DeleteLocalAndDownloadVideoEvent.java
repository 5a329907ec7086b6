/*
 * Holds no fields; receivers can only react to its type.
 */
package com.galvano.spoch.models.eventbus;

public class DeleteLocalAndDownloadVideoEvent {
    public DeleteLocalAndDownloadVideoEvent() {}
}
