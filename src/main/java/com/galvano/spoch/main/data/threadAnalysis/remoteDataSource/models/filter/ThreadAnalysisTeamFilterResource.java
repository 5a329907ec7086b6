/*
 * Filter on one team, serialized with the team type text, team id and team name; identity is the
 * id and display is the name.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType;

public class ThreadAnalysisTeamFilterResource extends ThreadAnalysisFilterResource {

    @SerializedName("teamId")
    private String teamId;

    @SerializedName("teamName")
    private String teamName;

    /**
     * The no-arg form sets only the type; teamId and teamName stay null until assigned.
     */
    public ThreadAnalysisTeamFilterResource() {
        this.type = TagAnalysisResourceType.Team.getText();
    }

    public ThreadAnalysisTeamFilterResource(String teamId, String teamName) {
        this.type = TagAnalysisResourceType.Team.getText();
        this.teamId = teamId;
        this.teamName = teamName;
    }

    public final String getTeamId() {
        return teamId;
    }

    /**
     * Only teamId is compared, so the same team under two names counts as one filter.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadAnalysisTeamFilterResource)) return false;
        ThreadAnalysisTeamFilterResource that = (ThreadAnalysisTeamFilterResource) o;
        return teamId.equals(that.teamId);
    }

    /**
     * A type hash of 5 and a teamId hash of 2 give 31*2+5 = 67.
     */
    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31 * teamId.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return this.teamName;
    }
}
