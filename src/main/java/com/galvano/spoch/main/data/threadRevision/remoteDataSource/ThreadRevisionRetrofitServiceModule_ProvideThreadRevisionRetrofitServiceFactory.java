/*
 * Supplies the ThreadRevisionRetrofitService API interface, creating its Retrofit implementation
 * once per user session. The get method obtains Retrofit and the AppManager from their providers.
 * The static provide method caches the generated proxy in the current session's lazy container
 * under the interface's name and rejects a null result before returning it.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadRevisionRetrofitServiceModule_ProvideThreadRevisionRetrofitServiceFactory implements Factory<ThreadRevisionRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadRevisionRetrofitServiceModule_ProvideThreadRevisionRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadRevisionRetrofitService get() {
    return provideThreadRevisionRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static ThreadRevisionRetrofitService provideThreadRevisionRetrofitService(Retrofit retrofit,
      AppManager manager) {
    // One service per user session, cached by interface name
    AppSession session = manager.currentSession;
    // The current session has to be a UserAppSession, or this cast throws ClassCastException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String key = ThreadRevisionRetrofitService.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(key);
    if (instance == null) {
      // Retrofit.create builds a dynamic proxy implementing the interface's HTTP methods. Caching
      // it lets every consumer in this session share one proxy.
      instance = retrofit.create(ThreadRevisionRetrofitService.class);
      instances.put(key, instance);
    }
    // checkNotNullFromProvides throws NullPointerException for a null value and otherwise returns
    // it as is.
    return Preconditions.checkNotNullFromProvides((ThreadRevisionRetrofitService) instance);
  }
}
