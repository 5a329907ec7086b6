/*
 * Supplies a TeamTagRepository to Dagger as one instance per user session. get() resolves a
 * TeamTagDataSource and the AppManager. The static provide method then checks the current
 * session's lazy container and creates a TeamTagRepositoryImpl around the data source only when
 * nothing is stored under its class name.
 */
package com.galvano.spoch.main.data.teamTag.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamTagRepositoryModule_ProvideTeamTagRepositoryFactory implements Factory<TeamTagRepository> {
  /**
   * get() asks this provider for a data source on each call, even though only the first call in a
   * session uses it.
   */
  public final Provider<TeamTagDataSource> dataSourceProvider;

  public final Provider<AppManager> managerProvider;

  private TeamTagRepositoryModule_ProvideTeamTagRepositoryFactory(
      Provider<TeamTagDataSource> dataSourceProvider, Provider<AppManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final TeamTagRepository get() {
    return provideTeamTagRepository(dataSourceProvider.get(), managerProvider.get());
  }

  public static TeamTagRepository provideTeamTagRepository(TeamTagDataSource dataSource,
      AppManager manager) {
    // Reuse the instance cached in the user session, creating it on first use
    AppSession session = manager.currentSession;
    // Requires a UserAppSession: another session type throws ClassCastException, and a missing
    // session throws NullPointerException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // Keyed by the implementation class name, matching the pattern the other session-cached
    // factories use with their own class names.
    String name = TeamTagRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    // Only the first request per session constructs a repository. For example, two injections in
    // one session receive the identical instance.
    if (instance == null) {
      instance = new TeamTagRepositoryImpl(dataSource);
      instances.put(name, instance);
    }
    return (TeamTagRepository) instance;
  }
}
