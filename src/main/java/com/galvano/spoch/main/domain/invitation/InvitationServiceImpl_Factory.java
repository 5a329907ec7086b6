/*
 * Builds a new InvitationServiceImpl on each get() call from a GetTeamAndMembersDataService and a
 * TeamService drawn from the two providers. Unlike
 * InvitationModule_ProvideInvitationServiceFactory, nothing is stored in the session's
 * LazyContainer, so instances created here are never the ones that module hands out.
 */
package com.galvano.spoch.main.domain.invitation;

import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.networks.services.TeamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvitationServiceImpl_Factory implements Factory<InvitationServiceImpl> {
  public final Provider<GetTeamAndMembersDataService> getTeamAndMembersDataServiceProvider;

  public final Provider<TeamService> teamServiceProvider;

  private InvitationServiceImpl_Factory(
      Provider<GetTeamAndMembersDataService> getTeamAndMembersDataServiceProvider,
      Provider<TeamService> teamServiceProvider) {
    this.getTeamAndMembersDataServiceProvider = getTeamAndMembersDataServiceProvider;
    this.teamServiceProvider = teamServiceProvider;
  }

  @Override
  public InvitationServiceImpl get() {
    // Both dependencies are resolved at call time, so their lifetimes follow the providers'
    // scoping, not this factory's.
    GetTeamAndMembersDataService getTeamAndMembersDataService = getTeamAndMembersDataServiceProvider.get();
    TeamService teamService = teamServiceProvider.get();
    return new InvitationServiceImpl(getTeamAndMembersDataService, teamService);
  }
}
