/*
 * Gson model of one notification summary: the partition it belongs to, its links, how many
 * notifications are new and when they were last checked. NotificationSummaryRealm.populate turns
 * it into a stored record.
 */
package com.galvano.spoch.models.response;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationsSummary extends BaseModel {
    @SerializedName("links")         private List<Link> links = new ArrayList<>();
    /**
     * Has a getter but no setter, so it is filled only by deserialization.
     */
    @SerializedName("partitionKey")  private PartitionKey partitionKey;
    /**
     * Boxed so that a missing count stays null; populate stores null as 0.
     */
    @SerializedName("newCount")      private Integer newCount;
    @SerializedName("lastChecked")   private Date lastChecked;

    public Date getLastChecked() {
        return lastChecked;
    }

    public List<Link> getLinks() {
        return links;
    }

    public Integer getNewCount() {
        return newCount;
    }

    public PartitionKey getPartitionKey() {
        return partitionKey;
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
