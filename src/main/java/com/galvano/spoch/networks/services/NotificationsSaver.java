/*
 * Saves a batch of fetched notifications into Realm when an RxJava 1 Single is subscribed, then
 * signals completion with a null value. It opens its own Realm from the given configuration,
 * writes all items in one transaction, and closes the Realm before the subscriber is notified. A
 * failing transaction is logged and swallowed, so the subscriber still receives success.
 */
package com.galvano.spoch.networks.services;

import android.util.Log;

import com.galvano.spoch.models.response.getNotifications.Notification;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

public final class NotificationsSaver implements Single.OnSubscribe {
    public final RealmConfiguration realmConfiguration;
    public final List notifications;
    /**
     * Team id stamped on every stored notification.
     */
    public final String ownerId;

    public NotificationsSaver(RealmConfiguration realmConfiguration, List notifications, String ownerId) {
        this.realmConfiguration = realmConfiguration;
        this.notifications = notifications;
        this.ownerId = ownerId;
    }

    @Override
    public final void call(Object rawSubscriber) {
        List notifications = this.notifications;
        String ownerId = this.ownerId;
        SingleSubscriber singleSubscriber = (SingleSubscriber) rawSubscriber;
        // A Realm instance is opened per subscription on the calling thread and must be closed on
        // that thread, which the finally block does.
        Realm realm = Realm.getInstance(this.realmConfiguration);
        try {
            // Each notification is stored, or updated by id, under the team it was fetched for.
            realm.executeTransaction(transactionRealm -> {
                for (Object item : notifications) {
                    Notification notification = (Notification) item;
                    NotificationRealm notificationRealm = new NotificationRealm();
                    notificationRealm.setId(notification.getId());
                    notificationRealm.setTeamId(ownerId);
                    notification.copyTo(notificationRealm);
                    // Id and team are set first, then the fetched notification's copyTo is applied
                    // before the upsert.
                    transactionRealm.copyToRealmOrUpdate(notificationRealm);
                }
            });
        } catch (Exception e) {
            Log.w("saveNotifications", "saveNotifications realm transaction failed");
            Log.e("saveNotifications", e.getMessage(), e);
        } finally {
            realm.close();
        }
        // Reached after both success and a caught failure, so the null emitted here does not tell
        // the caller whether anything was written.
        singleSubscriber.onSuccess(null);
    }
}
