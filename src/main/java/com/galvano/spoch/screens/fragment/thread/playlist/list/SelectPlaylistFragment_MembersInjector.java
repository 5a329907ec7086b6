/*
 * Fills the fragment's two injected fields, deviceInfo and selectedTeamManager, from their
 * providers. Each injectMembers call asks the providers again, so whether the values are shared
 * depends on how the providers are scoped.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectPlaylistFragment_MembersInjector implements MembersInjector<SelectPlaylistFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  private SelectPlaylistFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
  }

  /**
   * The fields are assigned directly, so they must stay non-private in SelectPlaylistFragment.
   */
  @Override
  public void injectMembers(SelectPlaylistFragment instance) {
    instance.deviceInfo = deviceInfoProvider.get();
    instance.selectedTeamManager = selectedTeamManagerProvider.get();
  }
}
