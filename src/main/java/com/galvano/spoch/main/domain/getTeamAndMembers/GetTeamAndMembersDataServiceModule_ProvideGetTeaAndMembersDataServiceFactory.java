/*
 * Provides the GetTeamAndMembersDataService for the current user session and caches it in that
 * session's LazyContainer, so repeated injections within one session share one service. get()
 * resolves all three providers and delegates to the static provideGetTeaAndMembersDataService.
 * That method looks the service up by class name in the container's instances map and constructs
 * it only on a miss.
 */
package com.galvano.spoch.main.domain.getTeamAndMembers;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.teamMember.repositories.TeamMemberRepository;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTeamAndMembersDataServiceModule_ProvideGetTeaAndMembersDataServiceFactory implements Factory<GetTeamAndMembersDataService> {
  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  public final Provider<TeamMemberRepository> teamMemberRepositoryProvider;

  public final Provider<AppManager> appManagerProvider;

  private GetTeamAndMembersDataServiceModule_ProvideGetTeaAndMembersDataServiceFactory(
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<TeamMemberRepository> teamMemberRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.teamMemberRepositoryProvider = teamMemberRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GetTeamAndMembersDataService get() {
    // All three providers are resolved even when a cached service already exists, so on a hit the
    // repositories are fetched but go unused.
    return provideGetTeaAndMembersDataService(userTeamRepositoryProvider.get(), teamMemberRepositoryProvider.get(), appManagerProvider.get());
  }

  public static GetTeamAndMembersDataService provideGetTeaAndMembersDataService(
      UserTeamRepository userTeamRepository, TeamMemberRepository teamMemberRepository,
      AppManager appManager) {
    AppSession session = appManager.currentSession;
    // Throws ClassCastException if the current session is not a UserAppSession, so the service can
    // only be resolved during a user session.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    // Keyed by the fully qualified class name. Any entry stored under this key must be a
    // GetTeamAndMembersDataService, or the cast on return throws ClassCastException.
    String name = GetTeamAndMembersDataService.class.getName();
    // Reuse the session-scoped instance if one was already created.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    // A null lookup means the service has not been created yet. The repositories passed to this
    // first call become the ones the cached service keeps for the rest of the session, and those
    // passed on later calls are discarded.
    if (instance == null) {
      instance = new GetTeamAndMembersDataService(userTeamRepository, teamMemberRepository);
      instances.put(name, instance);
    }
    return (GetTeamAndMembersDataService) instance;
  }
}
