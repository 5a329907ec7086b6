/*
 * Supplies a ThreadRemoteDataSource to Dagger as one instance per user session. get() resolves the
 * thread Retrofit service, a coroutine scope and the AppManager, then calls the static provide
 * method. That method reuses the ThreadRemoteDataSourceImpl held in the current session's lazy
 * container, building one from the service and scope when the container has none.
 */
package com.galvano.spoch.main.data.thread.remoteDataSource;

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
public final class ThreadRemoteDataSourceModule_ProvideThreadRemoteDataSourceFactory implements Factory<ThreadRemoteDataSource> {
  public final Provider<ThreadRetrofitService> serviceProvider;

  /**
   * Resolved on every call, but only the scope from the call that creates the instance stays in
   * use, because it is handed to the constructor alone.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> managerProvider;

  private ThreadRemoteDataSourceModule_ProvideThreadRemoteDataSourceFactory(
      Provider<ThreadRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final ThreadRemoteDataSource get() {
    return provideThreadRemoteDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static ThreadRemoteDataSource provideThreadRemoteDataSource(
      ThreadRetrofitService service, CoroutineScope scope, AppManager manager) {
    // Reuse the instance cached in the user session, creating it on first use
    AppSession session = manager.currentSession;
    // Throws ClassCastException when the current session is not a UserAppSession, and
    // NullPointerException when it is null.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The fully qualified implementation class name keeps this entry apart from the other objects
    // cached in the shared session map.
    String name = ThreadRemoteDataSourceImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    // On a cache hit the service and scope arguments are discarded. The returned instance was
    // built from those given on the session's first request.
    if (instance == null) {
      instance = new ThreadRemoteDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    return (ThreadRemoteDataSource) instance;
  }
}
