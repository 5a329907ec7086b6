/*
 * Provides the InvitationService for the current user session. get() resolves a
 * GetTeamAndMembersDataService, a TeamService and the AppManager, then the static
 * provideInvitationService checks the session's LazyContainer for an InvitationServiceImpl stored
 * under that class's name. It creates and stores one only if none is there, so within one session
 * every injection shares the first service created.
 */
package com.galvano.spoch.main.domain.invitation;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.networks.services.TeamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvitationModule_ProvideInvitationServiceFactory implements Factory<InvitationService> {
  public final Provider<GetTeamAndMembersDataService> getTeamAndMembersDataServiceProvider;

  public final Provider<TeamService> teamServiceProvider;

  public final Provider<AppManager> appManagerProvider;

  private InvitationModule_ProvideInvitationServiceFactory(
      Provider<GetTeamAndMembersDataService> getTeamAndMembersDataServiceProvider,
      Provider<TeamService> teamServiceProvider, Provider<AppManager> appManagerProvider) {
    this.getTeamAndMembersDataServiceProvider = getTeamAndMembersDataServiceProvider;
    this.teamServiceProvider = teamServiceProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InvitationService get() {
    // All providers are resolved before the cache check, even when a stored service will be
    // returned.
    return provideInvitationService(getTeamAndMembersDataServiceProvider.get(), teamServiceProvider.get(), appManagerProvider.get());
  }

  public static InvitationService provideInvitationService(
      GetTeamAndMembersDataService getTeamAndMembersDataService, TeamService teamService,
      AppManager appManager) {
    AppSession session = appManager.currentSession;
    // Throws ClassCastException if the current session is not a UserAppSession, and
    // NullPointerException on the field read if it is null.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = InvitationServiceImpl.class.getName();
    // Reuse the session-scoped instance if one was already created.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Dependencies supplied on later calls are ignored once an instance exists for the session.
      instance = new InvitationServiceImpl(getTeamAndMembersDataService, teamService);
      instances.put(name, instance);
    }
    // An entry under this key that is not an InvitationService throws ClassCastException here.
    return (InvitationService) instance;
  }
}
