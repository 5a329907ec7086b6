/*
 * Annotation naming a user of another team by teamId and userId; the constructor sets the
 * TeamUserTag type.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;

/**
 * A tag annotation naming one user of another team of the organization.
 */
public class TeamUserTagAnnotation extends TagAnnotation {
    @SerializedName("teamId")
    private String teamId;

    @SerializedName("userId")
    private String userId;

    /**
     * Runs for each new instance, so the type is set before any setter or JSON field.
     */
    public TeamUserTagAnnotation() {
        setType(AnnotationType.TeamUserTag.toString());
    }

    public String getTeamId() {
        return this.teamId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
