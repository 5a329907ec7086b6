/*
 * Builds a ShareVideoAnalyticsManager for Dagger. Each get() call reads the selected-team manager
 * and the Firebase analytics logger from their providers and passes both to a new manager. Nothing
 * is cached here, so every call creates a new manager object.
 */
package com.galvano.spoch.main.ui.screens.shareVideo.analytics;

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
public final class ShareVideoAnalyticsManager_Factory implements Factory {
  public final Provider selectedTeamManagerProvider;

  public final Provider analyticsLoggerProvider;

  private ShareVideoAnalyticsManager_Factory(
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider) {
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public final Object get() {
    SelectedTeamManager selectedTeamManager = (SelectedTeamManager) selectedTeamManagerProvider.get();
    FirebaseAnalyticsLogger analyticsLogger = (FirebaseAnalyticsLogger) analyticsLoggerProvider.get();
    return new ShareVideoAnalyticsManager(selectedTeamManager, analyticsLogger);
  }
}
