/*
 * Builds a MeetingModeServiceImpl each time get() is called, passing in a coroutine scope, the
 * selected-team manager and the meeting-mode analytics logger taken from their providers. It
 * stores nothing, so every call returns a new instance.
 */
package com.galvano.spoch.main.domain.meetingMode;

import com.galvano.spoch.main.domain.analytics.MeetingModeAnalyticsLogger;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetingModeServiceImpl_Factory implements Factory<MeetingModeServiceImpl> {
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<MeetingModeAnalyticsLogger> analyticsLoggerProvider;

  private MeetingModeServiceImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<MeetingModeAnalyticsLogger> analyticsLoggerProvider) {
    this.scopeProvider = scopeProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public MeetingModeServiceImpl get() {
    // Each call resolves the providers in the constructor's argument order. Whether the scope,
    // team manager or logger is a shared object depends on how that provider was bound, not on
    // this factory.
    return new MeetingModeServiceImpl(scopeProvider.get(), selectedTeamManagerProvider.get(), analyticsLoggerProvider.get());
  }
}
