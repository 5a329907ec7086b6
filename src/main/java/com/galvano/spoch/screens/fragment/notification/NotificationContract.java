/*
 * Pairs the notification screen's presenter and view interfaces; the view can show or hide a
 * loading indicator and display a badge count.
 */
package com.galvano.spoch.screens.fragment.notification;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class NotificationContract {

    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<Presenter> {

        void setLoadingVisible(boolean visible);

        void showBadgeCount(int count);
    }
}
