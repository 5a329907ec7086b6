/*
 * Realm-stored extra data for a notification, made of a canvas id, a next renewal date, a
 * remaining-seconds count and a request-form URL, all nullable and kept exactly as given with no
 * checks.
 */
package com.galvano.spoch.models.response.getNotifications;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.util.Date;

import javax.annotation.Nullable;

@RealmClass
public class NotificationDataRealm extends RealmObject {
    private String canvasId;
    private Date nextRenewal;
    /**
     * Boxed Long so that a missing count can be stored as null instead of being confused with
     * zero.
     */
    private Long remainingSeconds;
    private String requestFormUrl;

    public NotificationDataRealm() {
    }

    /**
     * Fills three of the four fields; requestFormUrl stays null until setRequestFormUrl is called.
     */
    public NotificationDataRealm(String canvasId, Long remainingSeconds, Date nextRenewal) {
        setCanvasId(canvasId);
        setRemainingSeconds(remainingSeconds);
        setNextRenewal(nextRenewal);
    }

    @Nullable
    public String getCanvasId() {
        return canvasId;
    }

    @Nullable
    public Date getNextRenewal() {
        return nextRenewal;
    }

    @Nullable
    public Long getRemainingSeconds() {
        return remainingSeconds;
    }

    @Nullable
    public String getRequestFormUrl(){
        return requestFormUrl;
    }

    public void setCanvasId(@Nullable String canvasId) {
        this.canvasId = canvasId;
    }

    public void setNextRenewal(@Nullable Date nextRenewal) {
        this.nextRenewal = nextRenewal;
    }

    public void setRemainingSeconds(@Nullable Long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    /**
     * The URL text is not validated; whatever string is passed, null included, is stored.
     */
    public void setRequestFormUrl(String requestFormUrl){this.requestFormUrl = requestFormUrl;}
}
