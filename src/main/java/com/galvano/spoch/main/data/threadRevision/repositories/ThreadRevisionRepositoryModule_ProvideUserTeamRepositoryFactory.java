/*
 * Supplies a ThreadRevisionRepository by reusing one ThreadRevisionRepositoryImpl for each user
 * session. get() resolves both providers and passes their values to the static
 * provideThreadRevisionRepository. That method checks the session's instance map and builds a
 * repository only when the map has no entry for it. The remote data source given on the first call
 * in a session is the one the repository keeps, and later calls in that session ignore the data
 * source they receive.
 */
package com.galvano.spoch.main.data.threadRevision.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.ThreadRevisionRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadRevisionRepositoryModule_ProvideUserTeamRepositoryFactory implements Factory<ThreadRevisionRepository> {
  private final Provider<ThreadRevisionRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadRevisionRepositoryModule_ProvideUserTeamRepositoryFactory(
      Provider<ThreadRevisionRemoteDataSource> remoteDataSourceProvider,
      Provider<AppManager> managerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadRevisionRepository get() {
    // Both providers are resolved on every call, even when a cached repository already exists and
    // the resolved data source goes unused.
    return provideThreadRevisionRepository(remoteDataSourceProvider.get(), managerProvider.get());
  }

  public static ThreadRevisionRepository provideThreadRevisionRepository(
      ThreadRevisionRemoteDataSource remoteDataSource, AppManager manager) {
    // One instance per user session, cached in the session's container under the class name.
    AppSession session = manager.currentSession;
    // The manager's current session must be a UserAppSession: any other type throws
    // ClassCastException here, and a null session throws NullPointerException on the field read.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = ThreadRevisionRepositoryImpl.class.getName();
    LinkedHashMap<String, Object> instances = container.instances;
    Object instance = instances.get(name);
    // A missing key and a key mapped to null are both treated as absent, so either case creates
    // and stores a new repository.
    if (instance == null) {
      instance = new ThreadRevisionRepositoryImpl(remoteDataSource);
      instances.put(name, instance);
    }
    return (ThreadRevisionRepository) instance;
  }
}
