/*
 * Gson-mapped collection of Video items with links, an end value kept as a string and a max
 * integer. items and links start as empty lists, so their getters return lists on a new instance,
 * while end and max stay null when absent.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Videos extends BaseModel {

    @SerializedName("end")
    private String end;

    @SerializedName("items")
    private List<Video> items = new ArrayList<>();

    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    /**
     * Boxed, so null marks an absent max rather than 0.
     */
    @SerializedName("max")
    private Integer max;

    public String getEnd() {
        return end;
    }

    public List<Video> getItems() {
        return items;
    }

    public List<Link> getLinks() {
        return links;
    }

    public Integer getMax() {
        return max;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setItems(List<Video> items) {
        this.items = items;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setMax(Integer max) {
        this.max = max;
    }
}
