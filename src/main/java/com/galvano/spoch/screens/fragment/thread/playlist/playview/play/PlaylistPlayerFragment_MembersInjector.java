/*
 * Implements Dagger's MembersInjector for PlaylistPlayerFragment. It keeps one provider for each
 * injected field and, in injectMembers, takes a value from each and assigns it to the matching
 * public field.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaylistPlayerFragment_MembersInjector implements MembersInjector<PlaylistPlayerFragment> {
  // The three providers match, one for one, the fragment's teamMemberDataSource, deviceInfo and
  // selectedTeamManager fields.
  public final Provider<TeamMemberDataSource> teamMemberDataSourceProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  private PlaylistPlayerFragment_MembersInjector(
      Provider<TeamMemberDataSource> teamMemberDataSourceProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider) {
    this.teamMemberDataSourceProvider = teamMemberDataSourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
  }

  // Each call takes a fresh get() from every provider. Whether that returns a shared object or a
  // new one depends on how its binding is scoped.
  @Override
  public void injectMembers(PlaylistPlayerFragment instance) {
    instance.teamMemberDataSource = teamMemberDataSourceProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.selectedTeamManager = selectedTeamManagerProvider.get();
  }

}
