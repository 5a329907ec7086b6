/*
 * Supplies a TeamTagDataSource to Dagger as one instance per user session. get() resolves the
 * Retrofit service, a coroutine scope and the AppManager, then calls the static provide method.
 * That method returns the TeamTagDataSourceImpl stored in the current session's lazy container,
 * constructing one from the service and scope only on the first request in that session.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource;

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
public final class TeamTagModule_ProvideTeamTagDataSourceFactory implements Factory<TeamTagDataSource> {
  public final Provider<TeamTagRetrofitService> serviceProvider;

  /**
   * The scope is only handed to the constructor, so just the scope resolved on the first call in a
   * session is kept by the data source.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> managerProvider;

  private TeamTagModule_ProvideTeamTagDataSourceFactory(
      Provider<TeamTagRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final TeamTagDataSource get() {
    return provideTeamTagDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static TeamTagDataSource provideTeamTagDataSource(TeamTagRetrofitService service,
      CoroutineScope scope, AppManager manager) {
    // Reuse the instance cached in the user session, creating it on first use
    AppSession session = manager.currentSession;
    // Fails with ClassCastException unless the current session is a UserAppSession, and with
    // NullPointerException when there is no session.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The key is the implementation class name, which differs from every other key used in this
    // shared map by the factories here.
    String name = TeamTagDataSourceImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    // On a hit, the service and scope passed to this call are ignored. The instance keeps the ones
    // it was built with for the rest of the session.
    if (instance == null) {
      instance = new TeamTagDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    return (TeamTagDataSource) instance;
  }
}
