/*
 * Chart whose tags are user tag analyses from the JSON tags field; equality stays type-based, as
 * in Chart.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserChart extends Chart {
    @SerializedName("tags")
    private List<UserTagAnalysis> tags;

    @Override
    public List<UserTagAnalysis> getTags() {
        return tags;
    }

    public void setTags(List<UserTagAnalysis> tags) {
        this.tags = tags;
    }
}
