/*
 * Chart variant whose JSON "tags" array is read into user tag entries, each wrapping a User, and
 * returned through the covariant getTags().
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserChartResource extends ChartResource {

    @SerializedName("tags")
    private List<UserTagAnalysisResource> tags;

    public UserChartResource() {
    }

    @Override
    public final List<UserTagAnalysisResource> getTags() {
        return tags;
    }
}
