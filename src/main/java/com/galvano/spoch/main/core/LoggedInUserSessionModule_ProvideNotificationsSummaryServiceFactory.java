/*
 * Dagger factory exposing the current logged-in session's NotificationSummaryService; each get()
 * reads it from AppManager afresh and returns the very object that session holds.
 */
package com.galvano.spoch.main.core;

import com.galvano.spoch.networks.services.NotificationSummaryService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserSessionModule_ProvideNotificationsSummaryServiceFactory implements Factory<NotificationSummaryService> {
  public final Provider<AppManager> managerProvider;

  private LoggedInUserSessionModule_ProvideNotificationsSummaryServiceFactory(
      Provider<AppManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final NotificationSummaryService get() {
    AppManager manager = managerProvider.get();
    // The cast requires currentSession to be a UserAppSession; any other session type makes this
    // request throw ClassCastException.
    NotificationSummaryService notificationSummaryService = ((UserAppSession) manager.currentSession).notificationSummaryService;
    Preconditions.checkNotNullFromProvides(notificationSummaryService);
    return notificationSummaryService;
  }
}
