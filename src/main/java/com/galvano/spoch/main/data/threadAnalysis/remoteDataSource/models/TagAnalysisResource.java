/*
 * Base for one tag entry in a chart, carrying the JSON usage count that subclasses pair with a
 * user or team.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Objects;

public class TagAnalysisResource extends BaseModel {

    @SerializedName("usageCount")
    private int usageCount;

    public final int getUsageCount() {
        return usageCount;
    }

    /**
     * Here equality is the usage count alone; the user and team subclasses override it to compare
     * the wrapped entity's id instead.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagAnalysisResource)) return false;
        TagAnalysisResource that = (TagAnalysisResource) o;
        return usageCount == that.usageCount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(usageCount);
    }
}
