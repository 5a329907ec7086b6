/*
 * Dagger factory for AppSettingsViewModel. It holds one provider per constructor dependency. On
 * each get call it pulls a value from every provider and builds a new view model. Nothing is
 * cached here, so each call yields a separate instance, and whether the dependencies are shared
 * depends on the providers.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import com.galvano.spoch.main.core.FirebaseAppInstanceIdManager;
import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  public final Provider<MeetingModeService> meetingModeServiceProvider;

  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  public final Provider<TeamManager> teamManagerProvider;

  public final Provider<FirebaseAppInstanceIdManager> firebaseAppInstanceIdManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  // The constructor is private, so instances can only be created from inside this class.
  private AppSettingsViewModel_Factory(Provider<MeetingModeService> meetingModeServiceProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<FirebaseAppInstanceIdManager> firebaseAppInstanceIdManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.meetingModeServiceProvider = meetingModeServiceProvider;
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.firebaseAppInstanceIdManagerProvider = firebaseAppInstanceIdManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public final AppSettingsViewModel get() {
    // Providers are read left to right, in the order of the view model's constructor parameters.
    return new AppSettingsViewModel(meetingModeServiceProvider.get(), userTeamRepositoryProvider.get(), teamManagerProvider.get(), firebaseAppInstanceIdManagerProvider.get(), userSessionProvider.get());
  }
}
