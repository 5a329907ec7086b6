/*
 * Supplies the TeamRemoteDataSource to the Dagger graph, tied to the current user session. get()
 * resolves the Retrofit service, coroutine scope and app manager, then hands them to the static
 * provideTeamRemoteDataSource. That method keeps a single TeamRemoteDataSourceImpl in the
 * session's lazy container map, keyed by the implementation's class name, so later calls in the
 * same session get the object built first.
 */
package com.galvano.spoch.main.data.team.dataSources.remoteDataSource;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamRemoteDataSourceModule_ProvideTeamRemoteDataSourceFactory implements Factory<TeamRemoteDataSource> {
  public final Provider<TeamRetrofitService> serviceProvider;

  /**
   * Like the other providers, this is resolved on every get(), even when the cached data source
   * ignores it.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> managerProvider;

  private TeamRemoteDataSourceModule_ProvideTeamRemoteDataSourceFactory(
      Provider<TeamRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TeamRemoteDataSource get() {
    return provideTeamRemoteDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static TeamRemoteDataSource provideTeamRemoteDataSource(TeamRetrofitService service,
      CoroutineScope scope, AppManager manager) {
    AppSession session = manager.currentSession;
    // Requires the current session to be a UserAppSession, or the cast throws ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = TeamRemoteDataSourceImpl.class.getName();
    LinkedHashMap instances = container.instances;
    // Reuse the instance cached in the user session, creating it on first use
    Object instance = instances.get(name);
    if (instance == null) {
      // The service and scope are fixed when the object is first built; later calls that pass a
      // different scope still get the cached instance with the original one.
      instance = new TeamRemoteDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    return (TeamRemoteDataSource) instance;
  }
}
