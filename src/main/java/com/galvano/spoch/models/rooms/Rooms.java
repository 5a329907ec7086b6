/*
 * Holds one Gson-mapped list of room resources together with the links sent alongside them.
 */
package com.galvano.spoch.models.rooms;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.room.RoomResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Models for a list of room
 */

public class Rooms extends BaseModel{

    /**
     * Starts as an empty list, so when the items key is absent the getter returns an empty list
     * rather than null.
     */
    @SerializedName("items")
    private List<RoomResource> items = new ArrayList<RoomResource>();

    @SerializedName("links")
    private List<Link> links = new ArrayList<Link>();

    public List<RoomResource> getItems() {
        return this.items;
    }

    public List<Link> getLinks() {

        return this.links;
    }

    /**
     * Stores the caller's list itself without copying, so later changes the caller makes to it
     * show through getItems.
     */
    public void setItems(List<RoomResource> items) {

        this.items = items;
    }

    public  void setLinks(List<Link> links) {

        this.links = links;
    }
}
