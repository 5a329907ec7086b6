/*
 * No fields; only the type of this object carries meaning.
 */
package com.galvano.spoch.models.eventbus;

public class RoomAddedEvent {
    public RoomAddedEvent() {}
}
