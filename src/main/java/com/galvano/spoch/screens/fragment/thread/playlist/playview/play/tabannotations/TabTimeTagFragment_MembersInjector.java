/*
 * Fills TabTimeTagFragment's injected field from a Dagger provider. Its one member,
 * userTeamRepository, must be assigned before onCreateView, which hands it to the annotations
 * controller.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabTimeTagFragment_MembersInjector implements MembersInjector<TabTimeTagFragment> {
  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  private TabTimeTagFragment_MembersInjector(Provider<UserTeamRepository> userTeamRepositoryProvider) {
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
  }

  @Override
  public void injectMembers(TabTimeTagFragment instance) {
    // get() is called on each injection, so whether instances are shared depends on the provider's
    // binding.
    instance.userTeamRepository = userTeamRepositoryProvider.get();
  }

}
