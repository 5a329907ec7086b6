/*
 * Keeps NotificationTabPresenter's list in step with Realm. On each change to the watched query
 * results, newly inserted rows are spliced into the presenter's list, the view is redrawn, and the
 * team's last-check time is updated through the summary service. Only insertions are applied;
 * deletions and modifications in the change set are not looked at.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public final class NotificationChangeListener implements OrderedRealmCollectionChangeListener {
    public final NotificationTabPresenter presenter;

    public NotificationChangeListener(NotificationTabPresenter notificationTabPresenter) {
        this.presenter = notificationTabPresenter;
    }

    @Override
    public final void onChange(Object object, OrderedCollectionChangeSet statefulCollectionChangeSet) {
        RealmResults results = (RealmResults)object;
        int[] insertedIndexes = statefulCollectionChangeSet.getInsertions();
        int count = insertedIndexes.length;
        int i = 0;
        // Insert the new results at their positions in the shown list
        while (i < count) {
            int index = insertedIndexes[i];
            // An insertion index past the end of the list is skipped, because List.add would throw
            // IndexOutOfBoundsException for it; an index equal to the size appends.
            if (index <= this.presenter.notifications.size()) {
                this.presenter.notifications.add(index, (NotificationRealm)results.get(index));
            }
            ++i;
        }
        NotificationTabPresenter presenter = this.presenter;
        NotificationTabContract.View view = presenter.view;
        if (view != null) {
            view.showNotifications(presenter.notifications, presenter.lastCheck);
        }
        if (presenter.view == null) {
            return;
        }
        String teamId = LegacyUserSession.getCurrentTeamId();
        presenter.view.getSummaryService().updateLastCheck(teamId);
    }
}
