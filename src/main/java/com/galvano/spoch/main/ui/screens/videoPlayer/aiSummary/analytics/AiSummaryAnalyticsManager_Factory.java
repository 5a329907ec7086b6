/*
 * Dagger factory for the AI summary analytics manager. Each get call asks the selected-team
 * provider and then the analytics-logger provider for a value and passes both to a new manager, so
 * the factory keeps no instance between calls.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics;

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
public final class AiSummaryAnalyticsManager_Factory implements Factory<AiSummaryAnalyticsManager> {
  /**
   * Providers rather than instances are held, so the dependencies are resolved on each get call
   * and not when the factory is built.
   */
  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private AiSummaryAnalyticsManager_Factory(Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
  }

  @Override
  public AiSummaryAnalyticsManager get() {
    // Every call creates a new manager, so two get calls never share an instance through this
    // factory.
    return new AiSummaryAnalyticsManager(selectedTeamManagerProvider.get(), firebaseAnalyticsLoggerProvider.get());
  }
}
