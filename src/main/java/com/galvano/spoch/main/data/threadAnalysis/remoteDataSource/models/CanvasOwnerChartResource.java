/*
 * Chart variant whose JSON "tags" array is read into canvas-owner tag entries, each wrapping a
 * User, and returned through the covariant getTags().
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CanvasOwnerChartResource extends ChartResource {

    @SerializedName("tags")
    private List<CanvasOwnerTagAnalysisResource> tags;

    @Override
    public final List<CanvasOwnerTagAnalysisResource> getTags() {
        return tags;
    }
}
