/*
 * Annotation naming one user by userId; the constructor sets the UserTag type, so a newly built
 * instance already has that type.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;

/**
 * A tag annotation naming one user.
 */
public class UserTagAnnotation extends TagAnnotation {
    @SerializedName("userId")
    private String userId;

    public UserTagAnnotation() {
        setType(AnnotationType.UserTag.toString());
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
