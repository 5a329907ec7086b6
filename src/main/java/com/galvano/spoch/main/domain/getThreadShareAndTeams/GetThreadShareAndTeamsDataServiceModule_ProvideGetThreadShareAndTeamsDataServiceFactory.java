/*
 * Provides a GetThreadShareAndTeamsDataService tied to the current user session. get() resolves
 * the two repositories and the AppManager, then looks in the session's LazyContainer for an
 * existing GetThreadShareAndTeamsDataServiceImpl keyed by its class name. On a miss it builds one
 * from the user-team and thread-share repositories and stores it, so later injections in the same
 * session receive the same object.
 */
package com.galvano.spoch.main.domain.getThreadShareAndTeams;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadShare.repositories.ThreadShareRepository;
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
public final class GetThreadShareAndTeamsDataServiceModule_ProvideGetThreadShareAndTeamsDataServiceFactory implements Factory<GetThreadShareAndTeamsDataService> {
  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  public final Provider<ThreadShareRepository> threadShareRepositoryProvider;

  public final Provider<AppManager> appManagerProvider;

  private GetThreadShareAndTeamsDataServiceModule_ProvideGetThreadShareAndTeamsDataServiceFactory(
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<ThreadShareRepository> threadShareRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.threadShareRepositoryProvider = threadShareRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GetThreadShareAndTeamsDataService get() {
    UserTeamRepository userTeamRepository = userTeamRepositoryProvider.get();
    ThreadShareRepository threadShareRepository = threadShareRepositoryProvider.get();
    AppManager appManager = appManagerProvider.get();
    AppSession session = appManager.currentSession;
    // A currentSession that is not a UserAppSession makes this cast throw ClassCastException, so
    // the service can only be resolved during a user session.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    // The key is the Impl class name, not the interface name. The cached value is cast to the
    // interface on return.
    String name = GetThreadShareAndTeamsDataServiceImpl.class.getName();
    // Reuse the session-scoped instance if one was already created.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Only the first call in a session constructs the Impl. Repositories fetched on later calls
      // are discarded.
      instance = new GetThreadShareAndTeamsDataServiceImpl(userTeamRepository, threadShareRepository);
      instances.put(name, instance);
    }
    return (GetThreadShareAndTeamsDataService) instance;
  }
}
