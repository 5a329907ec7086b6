/*
 * Supplies the TeamMemberDataSource to the Dagger graph, tied to the current user session. get()
 * resolves the Retrofit service, the HTTP header helper, the coroutine scope and the app manager,
 * then calls provideTeamMemberDataSource. That method stores one TeamMemberDataSourceImpl in the
 * session's lazy container map under the implementation's class name. Later calls in that
 * container get this object back, whatever arguments they pass.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.utils.CommonHttpHeadersHelper;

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
public final class TeamMemberRemoteDataSourceModule_ProvideTeamMemberRemoteDataSourceFactory implements Factory<TeamMemberDataSource> {
  public final Provider<TeamMemberRetrofitService> serviceProvider;

  /**
   * Like the other providers, this is resolved on every get(), even when the cached data source is
   * returned.
   */
  public final Provider<CommonHttpHeadersHelper> helperProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> managerProvider;

  private TeamMemberRemoteDataSourceModule_ProvideTeamMemberRemoteDataSourceFactory(
      Provider<TeamMemberRetrofitService> serviceProvider,
      Provider<CommonHttpHeadersHelper> helperProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TeamMemberDataSource get() {
    return provideTeamMemberDataSource(serviceProvider.get(), helperProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static TeamMemberDataSource provideTeamMemberDataSource(TeamMemberRetrofitService service,
      CommonHttpHeadersHelper helper, CoroutineScope scope, AppManager manager) {
    AppSession session = manager.currentSession;
    // Requires the current session to be a UserAppSession, or the cast throws ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = TeamMemberDataSourceImpl.class.getName();
    LinkedHashMap instances = container.instances;
    // Reuse the instance cached in the user session, creating it on first use
    Object instance = instances.get(name);
    if (instance == null) {
      // The constructor takes its arguments in the order service, scope, helper, which differs
      // from this method's parameter order. Keep this order if either signature changes.
      instance = new TeamMemberDataSourceImpl(service, scope, helper);
      instances.put(name, instance);
    }
    return (TeamMemberDataSource) instance;
  }
}
