/*
 * Carries nothing but its type; there are no fields.
 */
package com.galvano.spoch.models.eventbus;

public class RoomChangedEvent {
    public RoomChangedEvent() {}
}
