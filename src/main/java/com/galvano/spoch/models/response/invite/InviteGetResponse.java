/*
 * Gson-mapped body of an invite lookup: whether it was accepted, the inviting admin (see Admin),
 * the team and a URL, held in fields with plain getters and setters.
 */
package com.galvano.spoch.models.response.invite;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.BaseModel;

public class InviteGetResponse extends BaseModel {
    /**
     * Boxed Boolean, so a missing key leaves it null, distinct from an explicit false; callers
     * must null-check before unboxing.
     */
    @SerializedName("accepted")
    private Boolean accepted;

    @SerializedName("admin")
    private Admin admin;

    @SerializedName("team")
    private TeamResource team;

    @SerializedName("url")
    private String url;

    public Boolean getAccepted() {
        return accepted;
    }

    public Admin getAdmin() {
        return admin;
    }

    public TeamResource getTeam() {
        return team;
    }

    public String getUrl() {
        return url;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setAdmin(Admin admin) {
        this.admin = admin;
    }

    public void setTeam(TeamResource team) {
        this.team = team;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
