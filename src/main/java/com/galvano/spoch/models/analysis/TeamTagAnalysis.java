/*
 * Tag usage entry tied to a team from data. toString returns the team name, and equality and
 * hashing compare only the team ID, ignoring usageCount. data must be non-null on both sides, or
 * these methods throw NullPointerException.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.teams.Team;

import java.util.Objects;

public class TeamTagAnalysis extends TagAnalysis {
    @SerializedName("data")
    private Team data;

    public Team getData() {
        return data;
    }

    public void setData(Team data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return this.data.getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeamTagAnalysis)) return false;
        TeamTagAnalysis that = (TeamTagAnalysis) o;
        return Objects.equals(this.getData().getId(), that.getData().getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getData().getId());
    }

}
