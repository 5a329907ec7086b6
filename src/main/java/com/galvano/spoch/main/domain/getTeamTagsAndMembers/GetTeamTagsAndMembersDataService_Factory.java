/*
 * Constructs a new GetTeamTagsAndMembersDataService on every get() call from a TeamTagRepository
 * and a TeamMemberRepository pulled from the two providers. No instance is cached or tied to a
 * session here, so whether calls share repositories depends entirely on how those providers are
 * scoped.
 */
package com.galvano.spoch.main.domain.getTeamTagsAndMembers;

import com.galvano.spoch.main.data.teamMember.repositories.TeamMemberRepository;
import com.galvano.spoch.main.data.teamTag.repositories.TeamTagRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTeamTagsAndMembersDataService_Factory implements Factory<GetTeamTagsAndMembersDataService> {
  public final Provider<TeamTagRepository> teamTagRepositoryProvider;

  public final Provider<TeamMemberRepository> teamMemberRepositoryProvider;

  private GetTeamTagsAndMembersDataService_Factory(
      Provider<TeamTagRepository> teamTagRepositoryProvider,
      Provider<TeamMemberRepository> teamMemberRepositoryProvider) {
    this.teamTagRepositoryProvider = teamTagRepositoryProvider;
    this.teamMemberRepositoryProvider = teamMemberRepositoryProvider;
  }

  @Override
  public GetTeamTagsAndMembersDataService get() {
    // Each call resolves both providers afresh. With unscoped providers, two services would
    // receive separate repository instances.
    TeamTagRepository teamTagRepository = teamTagRepositoryProvider.get();
    TeamMemberRepository teamMemberRepository = teamMemberRepositoryProvider.get();
    return new GetTeamTagsAndMembersDataService(teamTagRepository, teamMemberRepository);
  }
}
