/*
 * Has no fields, so its type alone is the whole message.
 */
package com.galvano.spoch.models.eventbus;

public class DeleteLocalVideoEvent {
    public DeleteLocalVideoEvent() {}
}
