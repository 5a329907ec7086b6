/*
 * Supplies the ThreadActivityStatsRetrofitService for injection and caches it in the current user
 * session's lazy container. get() resolves the Retrofit instance and the AppManager and calls the
 * static provideVideoStatsRetrofitService. That method keys the cache by the service interface's
 * name rather than an implementation class, and asks Retrofit to build the service only when no
 * entry exists.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource;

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
public final class ThreadActivityStatsStatsModule_ProvideUVideoStatsRetrofitServiceFactory implements Factory<ThreadActivityStatsRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> managerProvider;

  private ThreadActivityStatsStatsModule_ProvideUVideoStatsRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final ThreadActivityStatsRetrofitService get() {
    return provideVideoStatsRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static ThreadActivityStatsRetrofitService provideVideoStatsRetrofitService(
      Retrofit retrofit, AppManager manager) {
    AppSession session = manager.currentSession;
    // The cast requires the current session to be a UserAppSession, otherwise it throws
    // ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = ThreadActivityStatsRetrofitService.class.getName();
    // Reuse the service cached in the user session, creating it on first use.
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit.create returns a generated implementation of the interface; once it is stored,
      // the Retrofit instance supplied on later calls is not used.
      instance = retrofit.create(ThreadActivityStatsRetrofitService.class);
      instances.put(name, instance);
    }
    return (ThreadActivityStatsRetrofitService) instance;
  }
}
