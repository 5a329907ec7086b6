/*
 * Supplies the Retrofit-backed TeamTagRetrofitService as one instance per user session. get()
 * resolves the Retrofit instance and the AppManager and passes them to the static provide method.
 * That method returns the proxy cached in the current session's lazy container and asks Retrofit
 * to create it only on a miss.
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

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamTagRetrofitModule_ProvideTeamTagRetrofitServiceFactory implements Factory<TeamTagRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> managerProvider;

  private TeamTagRetrofitModule_ProvideTeamTagRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final TeamTagRetrofitService get() {
    return provideTeamTagRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static TeamTagRetrofitService provideTeamTagRetrofitService(Retrofit retrofit,
      AppManager manager) {
    // Reuse the service cached in the user session, creating it on first use
    AppSession session = manager.currentSession;
    // The session cast throws ClassCastException for any session that is not a UserAppSession.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // Unlike the data source and repository factories, the key is the interface name, because the
    // object stored is a Retrofit proxy rather than an implementation class.
    String name = TeamTagRetrofitService.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit builds a dynamic proxy for the interface here. Later calls in the same session
      // return this proxy and ignore their own Retrofit argument.
      instance = retrofit.create(TeamTagRetrofitService.class);
      instances.put(name, instance);
    }
    return (TeamTagRetrofitService) instance;
  }
}
