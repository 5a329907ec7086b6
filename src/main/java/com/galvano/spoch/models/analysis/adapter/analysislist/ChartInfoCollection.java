/*
 * Keeps a full list of ChartInfo and a filtered list, and getChartInfos returns the filtered one.
 * Both lists are final and only refilled in place, so lists handed out earlier by the getters
 * reflect later updates.
 */
package com.galvano.spoch.models.analysis.adapter.analysislist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChartInfoCollection {
    @SerializedName(value = "chartInfosOrigin")
    private final List<ChartInfo> chartInfosOrigin;
    @SerializedName(value = "chartInfosFiltered")
    private final List<ChartInfo> chartInfosFiltered;

    public ChartInfoCollection() {
        chartInfosOrigin = new ArrayList<>();
        chartInfosFiltered = new ArrayList<>();
    }

    public List<ChartInfo> getChartInfos() {
        return getChartInfosFiltered();
    }

    public List<ChartInfo> getChartInfosOrigin() {
        return chartInfosOrigin;
    }

    /**
     * Resets the filter: afterwards the filtered list holds the same entries as the origin. The
     * argument is copied first, so passing either of this object's own lists does not empty it
     * before the refill.
     */
    public void setChartInfosOrigin(List<ChartInfo> chartInfosOrigin) {
        List<ChartInfo> copy = new ArrayList<>(chartInfosOrigin);
        this.chartInfosOrigin.clear();
        chartInfosFiltered.clear();

        this.chartInfosOrigin.addAll(copy);
        chartInfosFiltered.addAll(copy);
    }

    public List<ChartInfo> getChartInfosFiltered() {
        return chartInfosFiltered;
    }

    /**
     * Leaves the origin list unchanged. The copy made before the clear lets the filtered list
     * itself be passed back in.
     */
    public void setChartInfosFiltered(List<ChartInfo> chartInfosFiltered) {
        List<ChartInfo> copy = new ArrayList<>(chartInfosFiltered);
        this.chartInfosFiltered.clear();
        this.chartInfosFiltered.addAll(copy);
    }
}
