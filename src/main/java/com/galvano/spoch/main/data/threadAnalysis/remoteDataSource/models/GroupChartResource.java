/*
 * Chart for one tag group, read with its group name and a list of group tag entries.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GroupChartResource extends ChartResource {

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("tags")
    private List<GroupTagAnalysisResource> tags;

    /**
     * Equality uses groupName only; the inherited type is not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupChartResource)) return false;
        GroupChartResource that = (GroupChartResource) o;
        return Objects.equals(groupName, that.groupName);
    }

    /**
     * The hash mixes the inherited type hash with groupName through Objects.hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), groupName);
    }

    public final String getGroupName() {
        return groupName;
    }

    @Override
    public final List<GroupTagAnalysisResource> getTags() {
        return tags;
    }
}
