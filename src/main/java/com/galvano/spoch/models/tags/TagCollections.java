/*
 * Gson-mapped wrapper around a list of TagCollection items plus links, both starting empty.
 * Getters return the live lists, and setters replace them by reference without copying.
 */
package com.galvano.spoch.models.tags;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class TagCollections extends BaseModel {
    @SerializedName("items")
    private List<TagCollection> items = new ArrayList<>();
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public List<TagCollection> getItems() {
        return items;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setItems(List<TagCollection> items) {
        this.items = items;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }


}
