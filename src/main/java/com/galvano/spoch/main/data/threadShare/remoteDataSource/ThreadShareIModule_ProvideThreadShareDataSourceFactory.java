/*
 * Supplies a ThreadShareDataSource by reusing one ThreadShareDataSourceImpl for each user session.
 * get() resolves the Retrofit service, the coroutine scope and the AppManager, then hands them to
 * the static provider method. That method looks in the session's instance map before it constructs
 * anything. The service and scope passed on the first call in a session are the ones the cached
 * data source keeps, and later calls in that session return that same object.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource;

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
public final class ThreadShareIModule_ProvideThreadShareDataSourceFactory implements Factory<ThreadShareDataSource> {
  private final Provider<ThreadShareRetrofitService> serviceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadShareIModule_ProvideThreadShareDataSourceFactory(
      Provider<ThreadShareRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadShareDataSource get() {
    // Providers are resolved in the order service, scope, manager, and all three are fetched even
    // on a cache hit.
    return provideThreadShareDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static ThreadShareDataSource provideThreadShareDataSource(
      ThreadShareRetrofitService service, CoroutineScope scope, AppManager manager) {
    // One instance per user session, cached in the session's container under the class name.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The key is the fully qualified name,
    // com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareDataSourceImpl, so a
    // class with the same simple name in another package gets a different entry.
    String name = ThreadShareDataSourceImpl.class.getName();
    LinkedHashMap<String, Object> instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Construction runs before the put, so if the constructor throws, nothing is stored and the
      // next call tries again.
      instance = new ThreadShareDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    return (ThreadShareDataSource) instance;
  }
}
