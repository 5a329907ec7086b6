/*
 * Builds an AcceptInvitationAnalyticsImpl for the Dagger graph. Each get() call pulls a
 * FirebaseAnalyticsLogger from loggerProvider and passes it to a new instance. Nothing is cached
 * here, so whether instances share a logger depends on what the provider returns.
 */
package com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics;

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptInvitationAnalyticsImpl_Factory implements Factory<AcceptInvitationAnalyticsImpl> {
  public final Provider<FirebaseAnalyticsLogger> loggerProvider;

  private AcceptInvitationAnalyticsImpl_Factory(Provider<FirebaseAnalyticsLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AcceptInvitationAnalyticsImpl get() {
    FirebaseAnalyticsLogger logger = loggerProvider.get();
    return new AcceptInvitationAnalyticsImpl(logger);
  }
}
