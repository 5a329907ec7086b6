/*
 * A list of members with its links. Every constructor and setter copies the list it receives into
 * a new ArrayList.
 */
package com.galvano.spoch.models.members;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Members extends BaseModel {
    @SerializedName("items")
    private List<Member> items;
    @SerializedName("links")
    private List<Link> links;

    public Members(List<Member> members, List<Link> links) {
        // Copies both lists. A null argument throws NullPointerException from the ArrayList copy
        // constructor.
        this.items = new ArrayList<>(members);
        this.links = new ArrayList<>(links);
    }

    public List<Member> getItems() {
        return items;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setItems(List<Member> items) {
        this.items = new ArrayList<>(items);
    }

    public void setLinks(List<Link> links) {
        this.links = new ArrayList<>(links);
    }

    @Override
    public Members clone() {
        Members clone = null;
        try {
            clone = (Members) super.clone();
        } catch (CloneNotSupportedException e) {
            clone = new Members(this.items, this.links);
        }
        return clone;
    }
}
