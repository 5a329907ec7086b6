/*
 * Start and end positions with a type. isValid checks them, and getRequest turns them into a
 * LifetimeRequest. isValid combines the field checks with a flag set through
 * setAreRawModelPropertiesValid. The two property-name methods return fresh lists, with start and
 * end as required and type as optional.
 */
package com.galvano.spoch.models.videos;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeFrame extends BaseModel {

    @SerializedName("end")
    private Double end;

    @SerializedName("start")
    private Double start;

    @SerializedName("type")
    private String type;

    /**
     * Starts true in both constructors; only setAreRawModelPropertiesValid(false) makes isValid
     * fail through this flag.
     */
    private boolean areRawModelPropertiesValid = true;

    public TimeFrame(Double startParam, Double endParam) {
        this.start = startParam;
        this.end = endParam;
        areRawModelPropertiesValid = true;
    }

    public TimeFrame() {
        areRawModelPropertiesValid = true;
    }

    public Double getEnd() {
        return end;
    }

    /**
     * start and end are unboxed into primitive doubles, so a null start or end throws
     * NullPointerException; check isValid first.
     */
    public LifetimeRequest getRequest() {
        LifetimeRequest lifetimeRequest = new LifetimeRequest();

        lifetimeRequest.start = start;
        lifetimeRequest.end = end;

        return lifetimeRequest;
    }

    public Double getStart() {
        return start;
    }

    public String getType() {
        return type;
    }

    public List<String> getValidModelOptionalProperties() {
        return new ArrayList<>(Arrays.asList("type"));
    }

    public List<String> getValidModelRequiredProperties() {
        return new ArrayList<>(Arrays.asList("start", "end"));
    }

    /**
     * Rejects a null or negative bound, an end before the start, and a null or empty type, then
     * returns the flag. With the flag true, start 1.0, end 1.0 and type "x" pass, while start 2.0
     * and end 1.5 fail.
     */
    public boolean isValid() {
        if(start == null || end == null) {
            return false;
        }
        if (start < 0) {
            return false;
        }
        if (end < 0) {
            return false;
        }
        if (end < start) {
            return false;
        }
        if(Strings.isNullOrEmpty(type)) {
            return false;
        }
        return this.areRawModelPropertiesValid;
    }

    public void setAreRawModelPropertiesValid(boolean areRawModelPropertiesValid) {
        this.areRawModelPropertiesValid = areRawModelPropertiesValid;
    }

    public void setEnd(Double end) {
        this.end = end;
    }

    public void setStart(Double start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
    }

}
