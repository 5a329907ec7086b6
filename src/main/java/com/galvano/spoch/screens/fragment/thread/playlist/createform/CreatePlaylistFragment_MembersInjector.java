/*
 * Dagger members injector for CreatePlaylistFragment: it holds a provider for SelectedTeamManager
 * and writes the provided value into the fragment's public field.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CreatePlaylistFragment_MembersInjector implements MembersInjector<CreatePlaylistFragment> {
 public final Provider<SelectedTeamManager> selectedTeamManagerProvider;
  private CreatePlaylistFragment_MembersInjector(Provider<SelectedTeamManager> selectedTeamManagerProvider) {
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
  }

  @Override
  public void injectMembers(CreatePlaylistFragment instance) {
    // Reads from the provider on every call; whether the same instance comes back depends on the
    // binding, not on this class.
    instance.selectedTeamManager = selectedTeamManagerProvider.get();
  }
}
