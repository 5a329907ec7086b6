/*
 * Stores an activity's actor in Realm, with the id, type, name, user type and picture copied from
 * a deserialized Actor.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvano.spoch.models.common.Picture;
import com.galvano.spoch.models.common.PictureRealm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class ActorRealm extends RealmObject {
    private String id;
    private String type;
    private String name;
    private PictureRealm picture;
    private String userType;

    /**
     * No-argument constructor that Realm uses to create instances; every field starts null.
     */
    public ActorRealm(){}

    /**
     * Copies the plain fields as given, nulls included. The picture is converted only when present
     * and stays null otherwise.
     */
    public ActorRealm(@NonNull Actor actor){
        this.id = actor.getId();
        this.type = actor.getType();
        this.name = actor.getName();
        this.userType = actor.getUserType();
        Picture actorPicture = actor.getPicture();
        if (actorPicture != null)
            picture = new PictureRealm(actorPicture);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public PictureRealm getPicture() {
        return picture;
    }

    public String getType() {
        return type;
    }

    /**
     * A missing user type reads as Normal, so this never returns null. The stored field itself
     * stays null, and setUserType(null) brings the default back.
     */
    public String getUserType() {
        if (userType == null)
            return "Normal";
        return userType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(PictureRealm picture) {
        this.picture = picture;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
