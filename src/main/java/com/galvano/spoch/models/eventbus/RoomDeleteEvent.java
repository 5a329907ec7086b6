/*
 * Keeps the room id package-private; outside code reads it only through getRoomId.
 */
package com.galvano.spoch.models.eventbus;

public class RoomDeleteEvent {
    String roomId;

    public RoomDeleteEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
