/*
 * Base for the per-kind charts in a thread-analysis response, holding the chart's type string and
 * total usage count, with each subclass exposing its own typed list of tag entries.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;
import java.util.Objects;

public abstract class ChartResource extends BaseModel {

    @SerializedName("type")
    private String type;

    @SerializedName("totalUsageCount")
    private int totalUsageCount;

    public final int getTotalUsageCount() {
        return totalUsageCount;
    }

    public final void setTotalUsageCount(int totalUsageCount) {
        this.totalUsageCount = totalUsageCount;
    }

    /**
     * Each subclass returns its own tag resource type, or null when the JSON has no
     * tags.
     */
    public abstract List<? extends TagAnalysisResource> getTags();

    /**
     * Two charts are equal when their type strings match; tags and counts are ignored, and
     * GroupChartResource replaces this with a group-name test.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChartResource)) return false;
        ChartResource that = (ChartResource) o;
        return Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
