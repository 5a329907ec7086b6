/*
 * Defines the contract between the notification tab screen and its presenter. The presenter adds
 * nothing to BasePresenter, while the view supplies the Realm configuration and the summary
 * service and accepts the list to show.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.networks.services.NotificationSummaryService;

import io.realm.RealmConfiguration;

import java.util.Date;
import java.util.List;

public class NotificationTabContract {
    public interface Presenter
    extends BasePresenter {
    }

    public interface View
    extends BaseView<Presenter> {
        public NotificationSummaryService getSummaryService();

        public RealmConfiguration getRealmConfiguration();

        public void showNotifications(List notifications, Date lastCheck);

        public void finishScreen();
    }
}
