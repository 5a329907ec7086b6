/*
 * Builds a NewsFeedAnalyticsManager for dependency injection. get() asks its two providers for the
 * selected-team manager and the analytics logger, then passes both to the manager's constructor.
 * Nothing is cached here, so each get() call runs both provider lookups again and returns a new
 * manager.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.analytics;

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsFeedAnalyticsManagerModule_ProvideNewsFeedAnalyticsManagerFactory implements Factory {
  public final Provider managerProvider;

  public final Provider loggerProvider;

  private NewsFeedAnalyticsManagerModule_ProvideNewsFeedAnalyticsManagerFactory(
      Provider<SelectedTeamManager> managerProvider,
      Provider<FirebaseAnalyticsLogger> loggerProvider) {
    this.managerProvider = managerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object get() {
    SelectedTeamManager manager = (SelectedTeamManager) managerProvider.get();
    FirebaseAnalyticsLogger logger = (FirebaseAnalyticsLogger) loggerProvider.get();
    NewsFeedAnalyticsManagerModule.INSTANCE.getClass();
    // Calling getClass() on each dependency throws NullPointerException right away if a provider
    // returned null, so the manager is never built with a null argument.
    manager.getClass();
    logger.getClass();
    return new NewsFeedAnalyticsManager(manager, logger);
  }
}
