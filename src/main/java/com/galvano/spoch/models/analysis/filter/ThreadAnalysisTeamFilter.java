/*
 * A filter on one team, identified by teamId. The teamName is kept only for toString and plays no
 * part in equality or hashing.
 */
package com.galvano.spoch.models.analysis.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.analysis.TagAnalysisType;

public class ThreadAnalysisTeamFilter extends ThreadAnalysisFilter {
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("teamName")
    private String teamName;

    /**
     * Sets the type so that an instance Gson fills from JSON still carries the team tag.
     */
    public ThreadAnalysisTeamFilter() {
        type = TagAnalysisType.Team.getText();
    }

    public ThreadAnalysisTeamFilter(String teamId, String teamName) {
        type = TagAnalysisType.Team.getText();
        this.teamId = teamId;
        this.teamName = teamName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadAnalysisTeamFilter)) {
            return false;
        }
        ThreadAnalysisTeamFilter f = (ThreadAnalysisTeamFilter) o;
        // Filters with the same teamId are equal even if their teamName values differ. teamId must
        // be non-null on this side.
        return teamId.equals(f.getTeamId());
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    @Override
    public int hashCode() {
        // Hashes only the type and teamId, so filters that equals treats as equal get the same
        // hash.
        int r = type.hashCode();
        r += 31 * teamId.hashCode();
        return r;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Sets the teamId that equals and hashCode depend on.
     */
    public void setTeanId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public String toString() {
        return teamName;
    }
}
