/*
 * Supplies the ThreadPreviewRepository dependency, keeping one ThreadPreviewRepositoryImpl per
 * user session. The get method obtains the remote data source and the AppManager from their
 * providers. The static provide method looks the repository up by implementation class name in the
 * current session's lazy container map, and constructs and stores it on the first request.
 */
package com.galvano.spoch.main.data.threadPreview.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadPreview.remoteDataSource.ThreadPreviewRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadPreviewRepositoryModule_ProvideThreadPreviewRepositoryFactory implements Factory<ThreadPreviewRepository> {
  private final Provider<ThreadPreviewRemoteDataSource> threadPreviewDataSourceProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadPreviewRepositoryModule_ProvideThreadPreviewRepositoryFactory(
      Provider<ThreadPreviewRemoteDataSource> threadPreviewDataSourceProvider,
      Provider<AppManager> managerProvider) {
    this.threadPreviewDataSourceProvider = threadPreviewDataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadPreviewRepository get() {
    // The remote data source provider is called before the cache lookup, so a data source is
    // resolved even on a cache hit.
    return provideThreadPreviewRepository(threadPreviewDataSourceProvider.get(), managerProvider.get());
  }

  public static ThreadPreviewRepository provideThreadPreviewRepository(
      ThreadPreviewRemoteDataSource threadPreviewRemoteDataSource, AppManager manager) {
    // One instance per user session, cached by implementation class name
    AppSession session = manager.currentSession;
    // A session that is not a UserAppSession makes this cast throw ClassCastException. A null
    // session throws NullPointerException at the field read.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String key = ThreadPreviewRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(key);
    // Only the first call in a session creates the repository. Data sources passed on later calls
    // are not used.
    if (instance == null) {
      instance = new ThreadPreviewRepositoryImpl(threadPreviewRemoteDataSource);
      instances.put(key, instance);
    }
    // A value of another type stored under this key would make this cast throw ClassCastException.
    return (ThreadPreviewRepository) instance;
  }
}
