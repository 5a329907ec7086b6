/*
 * Holds a list of groups and a list of links. The constructor copies both lists, while setItems
 * and setLinks keep the caller's list, and removeGroupById edits the stored items list in place.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Groups extends BaseModel {
    @SerializedName("items")
    private List<Group> items = new ArrayList<>();
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public Groups(List<Group> items, List<Link> links) {
        this.items = new ArrayList<>(items);
        this.links = new ArrayList<>(links);
    }

    /**
     * When the superclass refuses cloning, the fallback rebuilds through the constructor, giving
     * new lists that still hold the same Group objects.
     */
    public Groups clone() {
        try {
            return (Groups)super.clone();
        } catch (CloneNotSupportedException e) {
            return new Groups(this.items, this.links);
        }
    }

    public List<Group> getItems() {
        return this.items;
    }

    public List<Link> getLinks() {
        return this.links;
    }

    /**
     * Removes at most the first group whose id equals groupId and then stops; no match leaves the
     * list unchanged. Each group passed over must have a non-null id.
     */
    public void removeGroupById(String groupId) {
        Iterator<Group> iterator = this.items.iterator();

        while(iterator.hasNext()) {
            Group item = iterator.next();
            if (item.getId().equals(groupId)) {
                iterator.remove();
                break;
            }
        }

    }

    public void setItems(List<Group> items) {
        this.items = items;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
