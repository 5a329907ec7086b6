/*
 * Supplies the thread-analysis data source to Dagger while keeping one instance per current user
 * session. get() resolves the Retrofit service, coroutine scope and app manager from their
 * providers and hands them to the static provide method. That method reads the session's lazy
 * container map and builds a ThreadAnalysisDataSourceImpl only when the lookup for its key returns
 * null.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThreadAnalysisDataSourceModule_ProvideThreadAnalysisDataSourceFactory implements Factory<ThreadAnalysisDataSource> {
  private final Provider<ThreadAnalysisRetrofitService> serviceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadAnalysisDataSourceModule_ProvideThreadAnalysisDataSourceFactory(
      Provider<ThreadAnalysisRetrofitService> serviceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadAnalysisDataSource get() {
    // All three providers are resolved on every call, even when a cached instance leaves the
    // service and scope arguments unused.
    return provideThreadAnalysisDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static ThreadAnalysisDataSource provideThreadAnalysisDataSource(
      ThreadAnalysisRetrofitService service, CoroutineScope scope, AppManager manager) {
    AppSession session = manager.currentSession;
    // The current session must be a UserAppSession; any other session type makes this cast throw
    // ClassCastException.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    // The key is the implementation class name, so this entry does not collide with the service
    // factory's entry, which is keyed by the interface name.
    String name = ThreadAnalysisDataSourceImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // One instance per session, cached under the class name
      instance = new ThreadAnalysisDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    return (ThreadAnalysisDataSource) instance;
  }
}
