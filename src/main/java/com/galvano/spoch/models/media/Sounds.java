/*
 * Groups a list of Sound items with a list of links; both start empty and are handed out and
 * replaced as the same list objects, never copied.
 */
package com.galvano.spoch.models.media;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.videos.Sound;

import java.util.ArrayList;
import java.util.List;

public class Sounds extends BaseModel {

    @SerializedName("items")
    private List<Sound> items = new ArrayList();

    @SerializedName("links")
    private List<Link> links = new ArrayList();

    public List<Sound> getItems() {
        return items;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * A null argument is stored as is, so getItems then returns null.
     */
    public void setItems(List<Sound> items) {
        this.items = items;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
