/*
 * Single team entry of a chart: a TeamResource from the JSON "data" field plus the inherited usage
 * count.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;

import java.util.Objects;

public class TeamTagAnalysisResource extends TagAnalysisResource {

    @SerializedName("data")
    private TeamResource data;

    public final TeamResource getData() {
        return data;
    }

    /**
     * Entries are equal when their team ids match, whatever their usage counts; data must be
     * non-null on both sides.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeamTagAnalysisResource)) return false;
        TeamTagAnalysisResource that = (TeamTagAnalysisResource) o;
        return Objects.equals(data.getId(), that.data.getId());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(data.getId());
    }

    /**
     * Labels the entry with the team's name.
     */
    @Override
    public final String toString() {
        return data.getName();
    }
}
