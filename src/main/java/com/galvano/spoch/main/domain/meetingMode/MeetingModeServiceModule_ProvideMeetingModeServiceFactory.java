/*
 * Supplies the MeetingModeService for the current user session and keeps one
 * MeetingModeServiceImpl per session in that session's lazy container. get() takes the app
 * manager, coroutine scope, selected-team manager and analytics logger from their providers and
 * passes them to the static provideMeetingModeService. That method looks up the instance by class
 * name and builds one only when none is stored. The current session must be a UserAppSession when
 * this runs.
 */
package com.galvano.spoch.main.domain.meetingMode;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.domain.analytics.MeetingModeAnalyticsLogger;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetingModeServiceModule_ProvideMeetingModeServiceFactory implements Factory<MeetingModeService> {
  public final Provider<AppManager> appManagerProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<MeetingModeAnalyticsLogger> analyticsLoggerProvider;

  private MeetingModeServiceModule_ProvideMeetingModeServiceFactory(
      Provider<AppManager> appManagerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<MeetingModeAnalyticsLogger> analyticsLoggerProvider) {
    this.appManagerProvider = appManagerProvider;
    this.scopeProvider = scopeProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public MeetingModeService get() {
    // All four providers are resolved on every call. This happens even when the session already
    // holds an instance and the scope, team manager and logger go unused.
    return provideMeetingModeService(appManagerProvider.get(), scopeProvider.get(), selectedTeamManagerProvider.get(), analyticsLoggerProvider.get());
  }

  public static MeetingModeService provideMeetingModeService(AppManager appManager,
      CoroutineScope scope, SelectedTeamManager selectedTeamManager,
      MeetingModeAnalyticsLogger analyticsLogger) {
    AppSession appSession = appManager.currentSession;
    // The cast throws ClassCastException when the current session is not a UserAppSession, so this
    // must only run while one is active.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    // The key is the implementation's class name rather than the interface's, so the stored entry
    // is tied to MeetingModeServiceImpl.
    String name = MeetingModeServiceImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // One instance per user session, created on first request
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new MeetingModeServiceImpl(scope, selectedTeamManager, analyticsLogger);
      instances.put(name, instance);
    }
    // The cast back to the interface relies on this key only ever holding a
    // MeetingModeServiceImpl.
    return (MeetingModeService) instance;
  }
}
