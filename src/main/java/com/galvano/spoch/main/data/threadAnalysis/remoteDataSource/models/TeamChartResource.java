/*
 * Chart variant whose JSON "tags" array is read into team tag entries, each wrapping a
 * TeamResource, and returned through the covariant getTags().
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamChartResource extends ChartResource {

    @SerializedName("tags")
    private List<TeamTagAnalysisResource> tags;

    public TeamChartResource() {
    }

    @Override
    public final List<TeamTagAnalysisResource> getTags() {
        return tags;
    }
}
