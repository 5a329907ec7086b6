/*
 * Builds a ShareVideoAnalyticsManager for a Dagger module binding. get() fetches the selected-team
 * manager and the Firebase analytics logger from the two providers and constructs a new manager
 * from them. The body matches ShareVideoAnalyticsManager_Factory, so both routes yield a manager
 * wired the same way.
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
public final class ShareVideoAnalyticsModule_ProvideShareVideoAnalyticsManagerFactory implements Factory {
  public final Provider selectedTeamManagerProvider;

  public final Provider analyticsLoggerProvider;

  private ShareVideoAnalyticsModule_ProvideShareVideoAnalyticsManagerFactory(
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
