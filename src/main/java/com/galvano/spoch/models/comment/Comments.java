/*
 * Gson model for a page of comments, holding the "items" and "links" arrays plus "remaining" and
 * "total" counts. Both lists start empty and both counts start at 0 when their keys are absent.
 */
package com.galvano.spoch.models.comment;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Comments extends BaseModel {

    @SerializedName("items")
    private List<Comment> items = new ArrayList<>();
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();
    @SerializedName("remaining")
    private int remaining;

    @SerializedName("total")
    private int total;

    public List<Comment> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, so later changes to it show through getItems.
     */
    public void setItems(List<Comment> items) {
        this.items = items;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * total has no setter, so it holds only the deserialized value or 0.
     */
    public int getTotal() {
        return total;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
