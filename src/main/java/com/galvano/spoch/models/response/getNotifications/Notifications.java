/*
 * Gson-mapped response page holding the notification items and the links read from the JSON keys
 * items and links.
 */
package com.galvano.spoch.models.response.getNotifications;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Notifications extends BaseModel{
    /**
     * Both lists start empty, so when Gson builds the object through the no-argument constructor
     * and a key is absent, the getters return an empty list instead of null.
     */
    @SerializedName("items")
    private List<Notification> items = new ArrayList<>();

    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public Notifications() {
    }

    public List<Notification> getItems() {
        return items;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setItems(List<Notification> items) {
        this.items = items;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
