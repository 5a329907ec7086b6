package com.galvano.spoch.networks.services;

import android.util.Log;

import androidx.media3.exoplayer.analytics.i;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Saves the notifications for ownerId in a single Realm transaction when the Single is subscribed.
 */
public final class NotificationsSaver implements Single.OnSubscribe {
    public final RealmConfiguration realmConfiguration;
    public final List notifications;
    public final String ownerId;

    public NotificationsSaver(RealmConfiguration realmConfiguration, List notifications, String ownerId) {
        this.realmConfiguration = realmConfiguration;
        this.notifications = notifications;
        this.ownerId = ownerId;
    }

    @Override
    public final void call_2(Object obj) {
        List notifications = this.notifications;
        String ownerId = this.ownerId;
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        Realm realm = Realm.getInstance(this.realmConfiguration);
        try {
            realm.F(new i(14, notifications, ownerId));
        } catch (Exception e) {
            Log.w("saveNotifications", "saveNotifications realm transaction failed");
            Log.e("saveNotifications", e.getMessage(), e);
        } finally {
            // Each Realm.getInstance must be paired with close(), so it runs on every path.
            realm.close();
        }
        singleSubscriber.onSuccess(null);
    }
}
