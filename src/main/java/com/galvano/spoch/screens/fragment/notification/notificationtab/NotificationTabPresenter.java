/*
 * Holds the notification tab's state: the Realm opened in start from the view's configuration, the
 * live query results, the shown list, and the last-check date. The fragment and the change
 * listener read and write all of these fields directly.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationTabPresenter
implements NotificationTabContract.Presenter {
    public Date lastCheck;
    public Realm realm;
    public RealmResults realmRealmResults;
    public NotificationTabContract.View view;
    public List notifications = new ArrayList<>();

    public NotificationTabPresenter(NotificationTabContract.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
        this.realm = Realm.getInstance(this.view.getRealmConfiguration());
    }

    @Override
    public final void stop() {
        this.view = null;
    }
}
