/*
 * Supplies a ThreadShareRepository by reusing one ThreadShareRepositoryImpl for each user session.
 * get() resolves the data source and the AppManager, then calls the static provider method. That
 * method reads the session's instance map and creates the repository only on a miss. The first
 * data source seen in a session is wrapped for the rest of that session.
 */
package com.galvano.spoch.main.data.threadShare.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadShareRepositoryModule_ProvideThreadShareRepositoryFactory implements Factory<ThreadShareRepository> {
  private final Provider<ThreadShareDataSource> dataSourceProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadShareRepositoryModule_ProvideThreadShareRepositoryFactory(
      Provider<ThreadShareDataSource> dataSourceProvider, Provider<AppManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadShareRepository get() {
    // The data source provider is resolved before the manager, and it is resolved even when the
    // repository is already cached.
    return provideThreadShareRepository(dataSourceProvider.get(), managerProvider.get());
  }

  public static ThreadShareRepository provideThreadShareRepository(
      ThreadShareDataSource dataSource, AppManager manager) {
    // One instance per user session, cached in the session's container under the class name.
    AppSession session = manager.currentSession;
    // A current session that is not a UserAppSession throws ClassCastException, and a null session
    // throws NullPointerException when lazyContainer is read.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = ThreadShareRepositoryImpl.class.getName();
    LinkedHashMap<String, Object> instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new ThreadShareRepositoryImpl(dataSource);
      // The put comes after construction, so a constructor that throws leaves the map unchanged
      // and the next call retries. A null value already stored under the key is overwritten here.
      instances.put(name, instance);
    }
    return (ThreadShareRepository) instance;
  }
}
