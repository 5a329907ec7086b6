/*
 * Supplies the TeamRepository to the Dagger graph, tied to the current user session. get()
 * resolves the remote data source and the app manager and passes them to the static
 * provideTeamRepository. That method keeps one TeamRepositoryImpl in the session's lazy container
 * map, keyed by the implementation's class name, so every injection that sees the same container
 * shares it.
 */
package com.galvano.spoch.main.data.team.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

/**
 * Provides an instance of a repository for a {@link Team}
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamRepositoryModule_ProvideTeamRepositoryFactory implements Factory<TeamRepository> {
  /**
   * Resolved on every get(), even when the cached repository makes this data source unused.
   */
  public final Provider<TeamRemoteDataSource> dataSourceProvider;

  public final Provider<AppManager> managerProvider;

  private TeamRepositoryModule_ProvideTeamRepositoryFactory(
      Provider<TeamRemoteDataSource> dataSourceProvider, Provider<AppManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TeamRepository get() {
    return provideTeamRepository(dataSourceProvider.get(), managerProvider.get());
  }

  public static TeamRepository provideTeamRepository(TeamRemoteDataSource dataSource,
      AppManager manager) {
    AppSession session = manager.currentSession;
    // The current session must be a UserAppSession; any other type makes this cast throw
    // ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = TeamRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    // Reuse the instance cached in the user session, creating it on first use
    Object instance = instances.get(name);
    if (instance == null) {
      // The repository keeps the data source it was first built with; later calls return it
      // unchanged, whatever data source they pass.
      instance = new TeamRepositoryImpl(dataSource);
      instances.put(name, instance);
    }
    return (TeamRepository) instance;
  }
}
