/*
 * Chart whose tags are team tag analyses from the JSON tags field; equality stays type-based, as
 * in Chart.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamChart extends Chart {
    @SerializedName("tags")
    private List<TeamTagAnalysis> tags;

    @Override
    public List<TeamTagAnalysis> getTags() {
        return tags;
    }

    public void setTags(List<TeamTagAnalysis> tags) {
        this.tags = tags;
    }
}
