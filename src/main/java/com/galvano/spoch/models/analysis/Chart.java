/*
 * Base model for one chart in an analysis response, read by Gson from totalUsageCount and type.
 * Equality and hashing use only type, so two charts of the same type but with different counts or
 * tags are equal.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;
import java.util.Objects;

public abstract class Chart extends BaseModel {
    @SerializedName("totalUsageCount")
    private int totalUsageCount;
    @SerializedName("type")
    private String type;

    /**
     * Each subclass narrows this to its own tag element type and JSON tags field.
     */
    public abstract List<? extends TagAnalysis> getTags();

    public int getTotalUsageCount() {
        return totalUsageCount;
    }

    public String getType() {
        return type;
    }

    public void setTotalUsageCount(int totalUsageCount) {
        this.totalUsageCount = totalUsageCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Chart)) return false;
        Chart chart = (Chart) o;
        return Objects.equals(getType(), chart.getType());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType());
    }
}
