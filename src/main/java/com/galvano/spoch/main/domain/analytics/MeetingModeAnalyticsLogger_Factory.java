/*
 * Constructs MeetingModeAnalyticsLogger for injection around a FirebaseAnalyticsLogger.
 */
package com.galvano.spoch.main.domain.analytics;

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MeetingModeAnalyticsLogger_Factory implements Factory<MeetingModeAnalyticsLogger> {
  public final Provider<FirebaseAnalyticsLogger> loggerProvider;

  private MeetingModeAnalyticsLogger_Factory(
      Provider<FirebaseAnalyticsLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MeetingModeAnalyticsLogger get() {
    // Each get call reads the provider again and wraps the result in a new
    // MeetingModeAnalyticsLogger, so no logger instance is retained here.
    FirebaseAnalyticsLogger logger = loggerProvider.get();
    return new MeetingModeAnalyticsLogger(logger);
  }

}
