/*
 * Carries the room item passed to its constructor in a public field.
 */
package com.galvano.spoch.models.eventbus;

import com.galvano.spoch.models.customs.RoomItem;

public class HomeRoomItemClickedEvent {
    public RoomItem roomItem;

    public HomeRoomItemClickedEvent(RoomItem roomItem) {
        this.roomItem = roomItem;
    }
}
