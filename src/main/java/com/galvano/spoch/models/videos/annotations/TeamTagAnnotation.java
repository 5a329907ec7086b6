/*
 * Annotation pointing at one team by id; the constructor sets the TeamTag type, so every new
 * instance, Gson-built ones included, starts with it.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;

/**
 * A tag annotation naming one team.
 */
public class TeamTagAnnotation extends TagAnnotation {
    @SerializedName("teamId")
    private String teamId;

    public TeamTagAnnotation() {
        setType(AnnotationType.TeamTag.toString());
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
