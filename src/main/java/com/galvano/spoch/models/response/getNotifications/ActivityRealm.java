/*
 * Stores an activity in Realm as its actor and its thread data, each converted to its own Realm
 * class.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class ActivityRealm extends RealmObject {
    private ActorRealm actor;
    private NotificationActivityDataRealm data;

    /**
     * No-argument constructor that Realm uses to create instances; both fields start null.
     */
    public ActivityRealm(){}

    /**
     * Converts only what is present: a missing actor or data leaves that field null instead of
     * building an empty object. The activity's source is not kept.
     */
    public ActivityRealm(@NonNull Activity activity){
        Actor activityActor = activity.getActor();
        if (activityActor != null)
            actor = new ActorRealm(activityActor);

        ActivityData ActivityData = activity.getData();
        if (ActivityData != null)
            data = new NotificationActivityDataRealm(ActivityData);
    }

    @Nullable
    public ActorRealm getActor() {
        return actor;
    }

    @Nullable
    public NotificationActivityDataRealm getData() {
        return data;
    }

    public void setActor(ActorRealm actor) {
        this.actor = actor;
    }

    public void setData(NotificationActivityDataRealm data) {
        this.data = data;
    }
}
