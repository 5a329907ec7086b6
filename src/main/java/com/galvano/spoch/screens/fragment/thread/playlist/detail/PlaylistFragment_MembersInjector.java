/*
 * Fills PlaylistFragment's three injected fields from Dagger providers. The providers are fixed
 * through a private constructor. Each injectMembers call asks every provider again, so whether the
 * fragment shares instances with other objects depends on how the providers are scoped.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  private PlaylistFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    // Each field gets one get() per call, and calling injectMembers again overwrites all three
    // fields.
    instance.deviceInfo = deviceInfoProvider.get();
    instance.selectedTeamManager = selectedTeamManagerProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
