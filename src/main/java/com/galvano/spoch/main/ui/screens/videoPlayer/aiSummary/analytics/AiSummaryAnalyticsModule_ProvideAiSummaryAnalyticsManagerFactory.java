/*
 * Dagger factory for the analytics manager provision declared by the analytics module. get
 * resolves the team manager provider and then the logger provider, and builds a new manager from
 * them on every call.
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
public final class AiSummaryAnalyticsModule_ProvideAiSummaryAnalyticsManagerFactory implements Factory<AiSummaryAnalyticsManager> {
  public final AiSummaryAnalyticsModule module;

  /**
   * Held as providers so that each get call receives the values current at that time.
   */
  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private AiSummaryAnalyticsModule_ProvideAiSummaryAnalyticsManagerFactory(
      AiSummaryAnalyticsModule module, Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
    this.module = module;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
  }

  @Override
  public AiSummaryAnalyticsManager get() {
    // Both dependencies are fetched before construction, so a provider that throws ends the call
    // before any manager exists.
    SelectedTeamManager selectedTeamManager = selectedTeamManagerProvider.get();
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = firebaseAnalyticsLoggerProvider.get();
    return new AiSummaryAnalyticsManager(selectedTeamManager, firebaseAnalyticsLogger);
  }
}
