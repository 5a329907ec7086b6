/*
 * Fills the fragment's two injected fields from their providers, asking each provider again on
 * every injection. Whether that yields a shared or a new object depends on each binding's scope,
 * not on this class.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReceivingShareTeamSelectionFragment_MembersInjector implements MembersInjector<ReceivingShareTeamSelectionFragment> {
  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  private ReceivingShareTeamSelectionFragment_MembersInjector(
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider) {
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
  }

  @Override
  public void injectMembers(ReceivingShareTeamSelectionFragment instance) {
    // Sets the selected-team manager before the repository; both must be set before onViewCreated
    // subscribes and loads.
    instance.selectedTeamManager = selectedTeamManagerProvider.get();
    instance.userTeamRepository = userTeamRepositoryProvider.get();
  }
}
