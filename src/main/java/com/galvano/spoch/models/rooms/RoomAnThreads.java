package com.galvano.spoch.models.rooms;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.room.RoomResource;
import com.galvano.spoch.models.threads.Threads;

/*
 * Model class that contains the RoomItem and
 * its corresponding threads
 */

public class RoomAnThreads extends BaseModel {

    private RoomItem room;
    private Threads threads;

    /**
     * Leaves room and threads null until the setters are called.
     */
    public RoomAnThreads() {

    }

    public RoomItem getRoom() {
        return this.room;
    }

    public Threads getThreads() {
        return this.threads;
    }

    public void setRoom(RoomItem room) {

        this.room = room;
    }

    public void setThreads(Threads threads) {

        this.threads = threads;
    }

    /**
     * Wraps the given room in a new RoomItem. The Threads object is stored as passed, so the
     * caller and this model share it.
     */
    public RoomAnThreads(RoomResource room, Threads threads) {

        this.room = new RoomItem(room);
        this.threads = threads;
    }
}
