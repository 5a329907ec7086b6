/*
 * Dagger members injector that sets the analyticsLogger and appManager fields on an existing
 * FirebaseMessagingListenerService, reading each from its provider. It writes the fields directly,
 * so they must be accessible from this package, and it creates no service itself.
 */
package com.galvano.spoch.main.core;

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FirebaseMessagingListenerService_MembersInjector implements MembersInjector<FirebaseMessagingListenerService> {
  public final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

  public final Provider<AppManager> appManagerProvider;

  private FirebaseMessagingListenerService_MembersInjector(
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider,
      Provider<AppManager> appManagerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(FirebaseMessagingListenerService instance) {
    // Each call performs fresh provider lookups; injecting the same instance twice replaces both
    // fields with whatever the providers return at that time.
    instance.analyticsLogger = analyticsLoggerProvider.get();
    instance.appManager = appManagerProvider.get();
  }
}
