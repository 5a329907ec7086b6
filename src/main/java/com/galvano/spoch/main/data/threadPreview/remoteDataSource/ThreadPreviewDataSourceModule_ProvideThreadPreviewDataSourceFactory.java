/*
 * Supplies the ThreadPreviewRemoteDataSource dependency, creating at most one
 * ThreadPreviewRemoteDataSourceImpl per user session. The get method gathers the Retrofit service,
 * a coroutine scope and the AppManager from their providers. The static provide method then looks
 * up the current session's lazy container map, keyed by the implementation's class name, and fills
 * it on the first request.
 */
package com.galvano.spoch.main.data.threadPreview.remoteDataSource;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadPreviewDataSourceModule_ProvideThreadPreviewDataSourceFactory implements Factory<ThreadPreviewRemoteDataSource> {
  private final Provider<ThreadPreviewRetrofitService> threadPreviewServiceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadPreviewDataSourceModule_ProvideThreadPreviewDataSourceFactory(
      Provider<ThreadPreviewRetrofitService> threadPreviewServiceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AppManager> managerProvider) {
    this.threadPreviewServiceProvider = threadPreviewServiceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadPreviewRemoteDataSource get() {
    // The service and scope providers are always invoked, even when the container already holds a
    // data source and both values end up unused.
    return provideThreadPreviewDataSource(threadPreviewServiceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static ThreadPreviewRemoteDataSource provideThreadPreviewDataSource(
      ThreadPreviewRetrofitService threadPreviewService, CoroutineScope scope, AppManager manager) {
    // One instance per user session, cached by implementation class name
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // Because ThreadPreviewRemoteDataSourceImpl is not imported, it sits in this package. The key
    // is therefore
    // com.galvano.spoch.main.data.threadPreview.remoteDataSource.ThreadPreviewRemoteDataSourceImpl.
    String key = ThreadPreviewRemoteDataSourceImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(key);
    // LinkedHashMap.get returns null for a missing key, so the first call in a session builds the
    // data source from the given service and scope. Later calls in that session return that first
    // object.
    if (instance == null) {
      instance = new ThreadPreviewRemoteDataSourceImpl(threadPreviewService, scope);
      instances.put(key, instance);
    }
    // Whatever is stored under this key must be a ThreadPreviewRemoteDataSource, otherwise the
    // cast throws ClassCastException.
    return (ThreadPreviewRemoteDataSource) instance;
  }
}
