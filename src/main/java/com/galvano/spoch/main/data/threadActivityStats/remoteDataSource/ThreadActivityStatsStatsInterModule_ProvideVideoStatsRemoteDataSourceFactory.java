/*
 * Supplies the ThreadActivityStatsRemoteDataSource for injection and stores one
 * ThreadActivityStatsRemoteDataSourceImpl in the current user session's lazy container. get()
 * resolves the Retrofit service, a coroutine scope and the AppManager, then calls the static
 * provideVideoStatsRemoteDataSource. That method uses the implementation class name as the cache
 * key and constructs the data source only on a miss.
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

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadActivityStatsStatsInterModule_ProvideVideoStatsRemoteDataSourceFactory implements Factory<ThreadActivityStatsRemoteDataSource> {
  public final Provider<ThreadActivityStatsRetrofitService> serviceProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> managerProvider;

  private ThreadActivityStatsStatsInterModule_ProvideVideoStatsRemoteDataSourceFactory(
      Provider<ThreadActivityStatsRetrofitService> serviceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final ThreadActivityStatsRemoteDataSource get() {
    // All three providers are resolved on each call, including when the cached instance ends up
    // being returned.
    return provideVideoStatsRemoteDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static ThreadActivityStatsRemoteDataSource provideVideoStatsRemoteDataSource(
      ThreadActivityStatsRetrofitService service, CoroutineScope scope, AppManager manager) {
    AppSession session = manager.currentSession;
    // Throws ClassCastException if the current session is not a UserAppSession.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = ThreadActivityStatsRemoteDataSourceImpl.class.getName();
    // Reuse the instance cached in the user session, creating it on first use.
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // The service and scope are captured only on this first creation; on later calls the
      // arguments passed in are ignored in favour of the stored instance.
      instance = new ThreadActivityStatsRemoteDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    return (ThreadActivityStatsRemoteDataSource) instance;
  }
}
