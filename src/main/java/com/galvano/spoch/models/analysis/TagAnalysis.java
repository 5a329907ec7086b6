/*
 * Tag usage entry parsed from usageCount. Equality and hashing depend only on the count, so two
 * tags each used 5 times are equal and collapse to one entry in a HashSet.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Objects;

public class TagAnalysis extends BaseModel {
    @SerializedName("usageCount")
    private int usageCount;

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagAnalysis)) return false;
        TagAnalysis that = (TagAnalysis) o;
        return getUsageCount() == that.getUsageCount();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUsageCount());
    }
}
