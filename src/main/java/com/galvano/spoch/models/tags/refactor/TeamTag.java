/*
 * A tag of type Team keyed by a team id. The teamId constructor also uses that id as the tag id;
 * equality requires the exact same class, a type match ignoring case and an exact teamId match.
 */
package com.galvano.spoch.models.tags.refactor;

import com.google.gson.annotations.SerializedName;

public class TeamTag extends TagBase {
    @SerializedName("teamId")
    private String teamId;

    public TeamTag(String teamId) {
        super(TagType.Team);
        this.teamId = teamId;
        this.id = teamId;
    }

    public TeamTag() {
        super(TagType.Team);
        // teamId starts empty so equals and hashCode need no null check; id stays null.
        this.teamId = "";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            TeamTag tag = (TeamTag)obj;
            if (!this.type.equalsIgnoreCase(tag.type)) {
                return false;
            } else {
                return this.teamId.equals(tag.teamId);
            }
        } else {
            return false;
        }
    }

    public String getTeamId() {
        return this.teamId;
    }

    public int hashCode() {
        // Combined as 31 * type hash + teamId hash.
        int result = this.type.hashCode();
        result = 31 * result + this.teamId.hashCode();
        return result;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
