package com.galvano.spoch.models.tags.application;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.tags.refactor.TeamUserTag;

/**
 * The member tags of one team of the organization.
 */
public class TeamUserTagInfos extends TagInfoCollection<TeamUserTag> {
    @SerializedName("team")
    private TeamResource team;

    public TeamUserTagInfos() {
    }

    /**
     * Shallow copy: team and the items list are shared with other, so adding to or removing from
     * one list changes both.
     */
    public TeamUserTagInfos(TeamUserTagInfos other) {
        this.team = other.team;
        this.items = other.items;
    }

    public TeamResource getTeam() {
        return team;
    }

    public void setTeam(TeamResource team) {
        this.team = team;
    }
}
