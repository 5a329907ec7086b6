/*
 * Supplies the TeamMemberRetrofitService to the Dagger graph, one per user session. get() resolves
 * the Retrofit instance and the app manager and passes them to provideTeamMemberRetrofitService.
 * That method keeps the service in the session's lazy container map, keyed by the interface name,
 * because Retrofit's create returns an object that implements the interface directly.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource;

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

import retrofit2.Retrofit;

/**
 * Provides an instance of the retrofit rest service
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamMemberRetrofitModule_ProvideTeamMemberRetrofitServiceFactory implements Factory<TeamMemberRetrofitService> {
  /**
   * Resolved on every get(); it is used only when no service is cached yet.
   */
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> managerProvider;

  private TeamMemberRetrofitModule_ProvideTeamMemberRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TeamMemberRetrofitService get() {
    return provideTeamMemberRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static TeamMemberRetrofitService provideTeamMemberRetrofitService(Retrofit retrofit,
      AppManager manager) {
    AppSession session = manager.currentSession;
    // Requires a UserAppSession as the current session, or the cast throws ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = TeamMemberRetrofitService.class.getName();
    LinkedHashMap instances = container.instances;
    // Reuse the service cached in the user session, creating it on first use
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit builds a proxy that turns each interface method into an HTTP call. Caching it
      // means the interface is processed only once per session container.
      instance = retrofit.create(TeamMemberRetrofitService.class);
      instances.put(name, instance);
    }
    return (TeamMemberRetrofitService) instance;
  }
}
