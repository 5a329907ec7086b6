/*
 * Holds an invitation to a team: the team resource, the team member listed as admin, the
 * invitation url and an accepted value. Each is mapped to its JSON key by @SerializedName and
 * exposed through plain getters and setters.
 */
package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.BaseModel;

public class InviteUrl extends BaseModel
{
    @SerializedName("team")
    private TeamResource team;
    @SerializedName("admin")
    private TeamMemberResource admin;
    @SerializedName("url")
    private String url;
    /**
     * Kept as a String rather than a boolean, so callers must interpret its text themselves, and
     * they get null when it is unset.
     */
    @SerializedName("accepted")
    private String accepted;

    public String getAccepted() {
        return accepted;
    }

    public TeamMemberResource getAdmin() {
        return admin;
    }

    public TeamResource getTeam() {
        return team;
    }

    public String getUrl() {
        return url;
    }

    public void setAccepted(String accepted) {
        this.accepted = accepted;
    }

    public void setAdmin(TeamMemberResource admin) {
        this.admin = admin;
    }

    public void setTeam(TeamResource team) {
        this.team = team;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
