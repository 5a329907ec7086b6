/*
 * Holds the notification screen's view and last-check date; start does nothing and stop drops the
 * view reference.
 */
package com.galvano.spoch.screens.fragment.notification;

import java.util.Date;

public class NotificationPresenter implements NotificationContract.Presenter {

  public NotificationContract.View view;
  public Date lastCheckDate;

  public NotificationPresenter(NotificationContract.View view) {
    this.view = view;
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
    this.view = null;
  }

}
