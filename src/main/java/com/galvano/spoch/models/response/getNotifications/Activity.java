/*
 * Gson model of one notification activity: the actor who acted, the thread data it concerns, and
 * its source.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class Activity extends BaseModel {
    @SerializedName("actor")    private Actor    actor;
    @SerializedName("data")     private ActivityData     ActivityData;
    @SerializedName("source")   private Source   source;

    /**
     * Nullable because ActivityRealm and Notification both check for a missing actor before they
     * use it.
     */
    @Nullable
    public Actor getActor() {
        return actor;
    }

    public ActivityData getData() {
        return ActivityData;
    }

    public Source getSource() {
        return source;
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    public void setData(ActivityData ActivityData) {
        this.ActivityData = ActivityData;
    }

    public void setSource(Source source) {
        this.source = source;
    }
}
