/*
 * Supplies the ThreadRevisionRemoteDataSource dependency, with one
 * ThreadRevisionRemoteDataSourceImpl per user session. The get method resolves the Retrofit
 * service, a coroutine scope and the AppManager through their providers. The static provide method
 * then returns the instance cached in the current session's lazy container, first building and
 * caching it when absent.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource;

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
public final class ThreadRevisionRemoteDataSourceModule_ProvideThreadRevisionRemoteDataSourceFactory implements Factory<ThreadRevisionRemoteDataSource> {
  private final Provider<ThreadRevisionRetrofitService> serviceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadRevisionRemoteDataSourceModule_ProvideThreadRevisionRemoteDataSourceFactory(
      Provider<ThreadRevisionRetrofitService> serviceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadRevisionRemoteDataSource get() {
    // The service and scope providers are invoked every time, even when the data source is already
    // cached and their values are discarded.
    return provideThreadRevisionRemoteDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static ThreadRevisionRemoteDataSource provideThreadRevisionRemoteDataSource(
      ThreadRevisionRetrofitService service, CoroutineScope scope, AppManager manager) {
    // One instance per user session, cached by implementation class name
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The class is not imported, so it resolves to this package and the key is
    // com.galvano.spoch.main.data.threadRevision.remoteDataSource.ThreadRevisionRemoteDataSourceImpl.
    String key = ThreadRevisionRemoteDataSourceImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(key);
    // A missing key yields null from LinkedHashMap.get, so the first call in a session binds the
    // service and scope into the new object. Later calls return it unchanged.
    if (instance == null) {
      instance = new ThreadRevisionRemoteDataSourceImpl(service, scope);
      instances.put(key, instance);
    }
    // Any object of another type under this key makes the cast throw ClassCastException.
    return (ThreadRevisionRemoteDataSource) instance;
  }
}
