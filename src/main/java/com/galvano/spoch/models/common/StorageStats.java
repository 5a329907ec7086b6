/*
 * Reports storage figures: used and available amounts as BigInteger, the unit they are measured in
 * as a string, a nextUpdate date and related links. It has no logic beyond getters and setters.
 */
package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StorageStats extends BaseModel {

    /**
     * The BigInteger amounts carry no unit of their own, so units has to be read alongside them.
     * Comparisons between them must use compareTo or equals, not ==.
     */
    @SerializedName("storageUsed")
    private BigInteger storageUsed;

    @SerializedName("storageAvailable")
    private BigInteger storageAvailable;

    @SerializedName("nextUpdate")
    private Date nextUpdate;

    @SerializedName("units")
    private String units;

    /**
     * Starts as an empty list; setLinks may replace it with null, since it checks nothing.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public List<Link> getLinks() {
        return links;
    }

    public Date getNextUpdate() {
        return nextUpdate;
    }

    public BigInteger getStorageAvailable() {
        return storageAvailable;
    }

    public BigInteger getStorageUsed() {
        return storageUsed;
    }

    public String getUnits() {
        return units;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setNextUpdate(Date nextUpdate) {
        this.nextUpdate = nextUpdate;
    }

    public void setStorageAvailable(BigInteger storageAvailable) {
        this.storageAvailable = storageAvailable;
    }

    public void setStorageUsed(BigInteger storageUsed) {
        this.storageUsed = storageUsed;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
