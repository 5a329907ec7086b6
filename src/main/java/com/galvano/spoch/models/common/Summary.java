/*
 * Carries a count of new items, the date they were last checked and related links, each mapped to
 * its JSON key. The getters return the fields as stored.
 */
package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Summary extends BaseModel {

    @SerializedName("lastChecked")
    private Date lastChecked;

    /**
     * Boxed, so it is null when absent, and unboxing it to an int throws NullPointerException.
     */
    @SerializedName("newCount")
    private Integer newCount;

    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public Date getLastChecked() {
        return lastChecked;
    }

    public List<Link> getLinks() {
        return links;
    }

    public Integer getNewCount() {
        return newCount;
    }

    public void setLastChecked(Date lastChecked) {
        this.lastChecked = lastChecked;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }
}
