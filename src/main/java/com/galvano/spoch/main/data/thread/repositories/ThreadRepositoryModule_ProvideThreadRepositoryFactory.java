/*
 * Supplies a ThreadRepository for dependency injection and keeps one ThreadRepositoryImpl per user
 * session. get() resolves a remote data source and an AppManager from its providers and passes
 * them to the static provideThreadRepository. That method looks up the current session's lazy
 * container under the implementation's class name. It constructs the repository only when that key
 * has no entry, and later calls against the same container return the stored object.
 */
package com.galvano.spoch.main.data.thread.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.thread.remoteDataSource.ThreadRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadRepositoryModule_ProvideThreadRepositoryFactory implements Factory<ThreadRepository> {
  public final Provider<ThreadRemoteDataSource> remoteDataSourceProvider;

  public final Provider<AppManager> managerProvider;

  private ThreadRepositoryModule_ProvideThreadRepositoryFactory(
      Provider<ThreadRemoteDataSource> remoteDataSourceProvider,
      Provider<AppManager> managerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final ThreadRepository get() {
    // Both providers are resolved on every call, even when a cached repository is then returned.
    return provideThreadRepository(remoteDataSourceProvider.get(), managerProvider.get());
  }

  public static ThreadRepository provideThreadRepository(
      ThreadRemoteDataSource remoteDataSource, AppManager manager) {
    AppSession session = manager.currentSession;
    // The current session must be a UserAppSession; any other session type makes this cast throw
    // ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = ThreadRepositoryImpl.class.getName();
    // Reuse the instance cached in the user session, creating it on first use.
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new ThreadRepositoryImpl(remoteDataSource);
      instances.put(name, instance);
    }
    return (ThreadRepository) instance;
  }
}
