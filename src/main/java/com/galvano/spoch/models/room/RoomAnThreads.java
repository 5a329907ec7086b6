/*
 * Pairs a room, wrapped as a RoomItem, with its threads so both travel as one model.
 */
package com.galvano.spoch.models.room;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.threads.Threads;

public class RoomAnThreads extends BaseModel {
    private RoomItem room;
    private Threads threads;

    public RoomAnThreads() {
    }

    /**
     * Wraps the given RoomResource in a new RoomItem; the no-arg constructor leaves both fields
     * null.
     */
    public RoomAnThreads(RoomResource room, Threads threads) {
        this.room = new RoomItem(room);
        this.threads = threads;
    }

    public RoomItem getRoom() {
        return room;
    }

    public Threads getThreads() {
        return threads;
    }

    public void setRoom(RoomItem room) {
        this.room = room;
    }

    public void setThreads(Threads threads) {
        this.threads = threads;
    }
}
