/*
 * Chart for a named group, holding group tag analyses. Equality compares only groupName and
 * ignores type. A GroupChart returns false for any other Chart, while a plain Chart compared with
 * a GroupChart still uses type.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GroupChart extends Chart {
    @SerializedName("tags")
    private List<GroupTagAnalysis> tags;
    @SerializedName("groupName")
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    @Override
    public List<GroupTagAnalysis> getTags() {
        return tags;
    }

    public void setTags(List<GroupTagAnalysis> tags) {
        this.tags = tags;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupChart)) return false;
        GroupChart that = (GroupChart) o;
        return Objects.equals(getGroupName(), that.getGroupName());
    }

    /**
     * Hashes the group name, matching equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getGroupName());
    }
}
