/*
 * Supplies a ThreadActivityStatsRepository for injection and keeps one
 * ThreadActivityStatsRepositoryImpl in the current user session's lazy container. get() resolves
 * the remote data source and the AppManager and passes them to the static
 * provideThreadActivityStatsRepository, which uses the implementation class name as the cache key.
 * On a miss it wraps the given data source in a new repository and stores it. On a hit it returns
 * the stored repository and leaves the data source argument unused.
 */
package com.galvano.spoch.main.data.threadActivityStats.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.ThreadActivityStatsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadActivityStatsRepositoryModule_ProvideThreadActivityStatsRepositoryFactory implements Factory<ThreadActivityStatsRepository> {
  public final Provider<ThreadActivityStatsRemoteDataSource> remoteDataSourceProvider;

  public final Provider<AppManager> managerProvider;

  private ThreadActivityStatsRepositoryModule_ProvideThreadActivityStatsRepositoryFactory(
      Provider<ThreadActivityStatsRemoteDataSource> remoteDataSourceProvider,
      Provider<AppManager> managerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final ThreadActivityStatsRepository get() {
    // Resolves both providers on every call, even when the repository is already cached.
    return provideThreadActivityStatsRepository(remoteDataSourceProvider.get(), managerProvider.get());
  }

  public static ThreadActivityStatsRepository provideThreadActivityStatsRepository(
      ThreadActivityStatsRemoteDataSource remoteDataSource, AppManager manager) {
    AppSession session = manager.currentSession;
    // Requires a UserAppSession as the current session; other session types fail the cast with
    // ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = ThreadActivityStatsRepositoryImpl.class.getName();
    // Reuse the instance cached in the user session, creating it on first use.
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new ThreadActivityStatsRepositoryImpl(remoteDataSource);
      instances.put(name, instance);
    }
    return (ThreadActivityStatsRepository) instance;
  }
}
