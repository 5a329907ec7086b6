/*
 * Constructs a GetTeamAndMembersDataService directly from a UserTeamRepository and a
 * TeamMemberRepository, with no session caching, so each get() call yields a new service. The
 * module factory in the same package stores one instance per user session, and injecting through
 * this factory instead bypasses that sharing.
 */
package com.galvano.spoch.main.domain.getTeamAndMembers;

import com.galvano.spoch.main.data.teamMember.repositories.TeamMemberRepository;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTeamAndMembersDataService_Factory implements Factory<GetTeamAndMembersDataService> {
  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  public final Provider<TeamMemberRepository> teamMemberRepositoryProvider;

  private GetTeamAndMembersDataService_Factory(
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<TeamMemberRepository> teamMemberRepositoryProvider) {
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.teamMemberRepositoryProvider = teamMemberRepositoryProvider;
  }

  @Override
  public GetTeamAndMembersDataService get() {
    UserTeamRepository userTeamRepository = userTeamRepositoryProvider.get();
    // Repositories are resolved at call time, so a scoped provider can return a shared repository
    // even though the service itself is new.
    TeamMemberRepository teamMemberRepository = teamMemberRepositoryProvider.get();
    return new GetTeamAndMembersDataService(userTeamRepository, teamMemberRepository);
  }
}
