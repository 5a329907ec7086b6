/*
 * Wraps one chart for an analysis list, with an expanded flag and its own list of selectable tags
 * seeded from the chart. The tag list is final and only refilled in place, so a list taken from
 * getSelectableItems stays current. Equality and hashing depend only on the chart, so the expanded
 * state and the tag selection never affect whether two ChartInfo objects match.
 */
package com.galvano.spoch.models.analysis.adapter.analysislist;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResource;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChartInfo extends BaseModel {
    @SerializedName(value = "chart")
    private ChartResource chart;
    @SerializedName(value = "isExpanded")
    private boolean isExpanded;
    /**
     * Final and owned by this object; only its contents change, through setSelectableItems.
     */
    @SerializedName(value = "selectableItems")
    private final List<TagAnalysisResource> selectableItems;

    /**
     * chart must be non-null. Its tags are copied into a separate list, so later changes to
     * chart.getTags() do not reach selectableItems.
     */
    public ChartInfo(ChartResource chart) {
        this.chart      = chart;
        isExpanded      = false;
        selectableItems = new ArrayList<>();
        selectableItems.addAll(chart.getTags());
    }

    public ChartResource getChart() {
        return chart;
    }

    /**
     * Replaces only the chart; selectableItems keeps the tags taken from the previous chart.
     */
    public void setChart(ChartResource chart) {
        this.chart = chart;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public List<TagAnalysisResource> getSelectableItems() {
        return selectableItems;
    }

    /**
     * Replaces the contents in place, so a list obtained earlier from getSelectableItems sees the
     * change. Passing that same list keeps its items, because they are copied before the clear.
     */
    public void setSelectableItems(List<TagAnalysisResource> tags) {
        List<TagAnalysisResource> copy = new ArrayList<>(tags);
        selectableItems.clear();
        selectableItems.addAll(copy);
    }

    /**
     * Requires a non-null chart, since getChart().hashCode() is called directly; equals uses
     * Objects.equals and so also accepts two null charts.
     */
    @Override
    public int hashCode() {
        return getChart().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChartInfo)) return false;
        ChartInfo other = (ChartInfo) obj;
        return Objects.equals(getChart(), other.getChart());
    }
}
