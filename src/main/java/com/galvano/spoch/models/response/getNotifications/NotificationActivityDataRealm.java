/*
 * Realm-stored holder for two thread fields of a notification's activity, a thread title and a
 * thread content type, both nullable strings that the second constructor copies in from an
 * ActivityData.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class NotificationActivityDataRealm extends RealmObject {
    private String threadTitle;
    private String threadContentType;

    public NotificationActivityDataRealm() {
    }

    /**
     * Copies both values as they are, nulls included; the no-argument constructor remains for
     * Realm to build instances.
     */
    public NotificationActivityDataRealm(@NonNull ActivityData activity) {
        setThreadTitle(activity.getThreadTitle());
        setThreadContentType(activity.getThreadContentType());
    }

    @Nullable
    public String getThreadTitle(){
        return threadTitle;
    }

    @Nullable
    public String getThreadContentType(){
        return threadContentType;
    }

    public void setThreadTitle(String threadTitle){
        this.threadTitle = threadTitle;
    }


    public void setThreadContentType(String threadContentType){
        this.threadContentType = threadContentType;
    }

}
