/*
 * A user tag that also records a team id, with its type switched to TeamUser after the UserTag
 * constructor sets User. Two instances are equal only when UserTag's checks pass (exact runtime
 * class, type and user id ignoring case) and the team ids match exactly.
 */
package com.galvano.spoch.models.tags.refactor;

import com.google.gson.annotations.SerializedName;

public class TeamUserTag extends UserTag {
    @SerializedName("teamId")
    private String teamId = "";

    public TeamUserTag() {
        this.setType(TagType.TeamUser);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TeamUserTag)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TeamUserTag that = (TeamUserTag)o;
            return this.getTeamId().equals(that.getTeamId());
        }
    }

    public String getTeamId() {
        return this.teamId;
    }

    /**
     * Extends UserTag's hash with the team id, so tags for one user in different teams usually
     * hash apart.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + this.getTeamId().hashCode();
        return result;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
