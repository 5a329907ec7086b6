/*
 * Listens to a Realm query of notification summaries and, on each change, copies the first
 * summary's last-check time into the home presenter. When the view is active, it also shows the
 * summary's new-item count. The stored time is later read by the code that opens the notification
 * screen.
 */
package com.galvano.spoch.screens.fragment.home;

import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.response.NotificationSummaryRealm;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

import java.util.Date;

public final class NotificationChangeListener implements OrderedRealmCollectionChangeListener {
    public final HomePresenter presenter;

    public NotificationChangeListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChange(Object collection, OrderedCollectionChangeSet changeSet) {
        // Passing null as the default makes first return null for an empty result, so an empty
        // collection leaves the presenter untouched.
        NotificationSummaryRealm summary = (NotificationSummaryRealm) ((RealmResults) collection).first(null);
        if (summary != null) {
            Date lastCheck = summary.getLastChecked();
            HomePresenter home = presenter;
            // The time is stored even when the view is inactive, so the notification screen still
            // gets the latest value.
            home.lastChecked = lastCheck;
            BaseView v = home.view;
            if (v != null && v.isActive()) {
                presenter.view.showNewCount(summary.getNewCount());
            }
        }
    }
}
