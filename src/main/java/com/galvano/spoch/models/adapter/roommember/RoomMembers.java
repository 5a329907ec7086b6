/*
 * Gson model for a page of room members, mapping the JSON "items" and "links" arrays to two lists.
 * Each list starts empty, so a response without that key leaves an empty list rather than null.
 */
package com.galvano.spoch.models.adapter.roommember;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class RoomMembers extends BaseModel {

    @SerializedName("items")
    private List<RoomMember> items = new ArrayList<>();
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public List<RoomMember> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show through
     * getItems; null is stored as given.
     */
    public void setItems(List<RoomMember> items) {
        this.items = items;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

}
