/*
 * Creates a fresh EditTeamUseCaseImpl on every get() call, handing it the TeamRepository obtained
 * from repositoryProvider at that moment. The factory keeps no instance of its own, so any reuse
 * of the repository comes from how the provider is scoped.
 */
package com.galvano.spoch.main.domain.editTeam;

import com.galvano.spoch.main.data.team.repositories.TeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditTeamUseCaseImpl_Factory implements Factory<EditTeamUseCaseImpl> {
  public final Provider<TeamRepository> repositoryProvider;

  private EditTeamUseCaseImpl_Factory(Provider<TeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditTeamUseCaseImpl get() {
    TeamRepository repository = repositoryProvider.get();
    return new EditTeamUseCaseImpl(repository);
  }
}
