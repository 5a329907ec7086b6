/*
 * Supplies the ThreadShareRetrofitService client for the current user session. It builds the
 * client from the injected Retrofit instance only when the session's instance map has no entry for
 * it. get() resolves the Retrofit and AppManager providers and delegates to the static provider
 * method. Within a session, later calls return the stored client and ignore the Retrofit they are
 * given.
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

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadShareModule_ProvideThreadShareRetrofitServiceFactory implements Factory<ThreadShareRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadShareModule_ProvideThreadShareRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadShareRetrofitService get() {
    return provideThreadShareRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static ThreadShareRetrofitService provideThreadShareRetrofitService(Retrofit retrofit,
      AppManager manager) {
    // One instance per user session, cached in the session's container under the class name.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The key is the interface name,
    // com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareRetrofitService, because
    // Retrofit generates the implementing class and this code has no implementation class of its
    // own to name.
    String name = ThreadShareRetrofitService.class.getName();
    LinkedHashMap<String, Object> instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit.create returns a generated implementation of the annotated interface, and storing
      // it lets every later lookup in the session share one client.
      instance = retrofit.create(ThreadShareRetrofitService.class);
      instances.put(name, instance);
    }
    // If some other code stored an object of another type under this key, the cast throws
    // ClassCastException.
    return (ThreadShareRetrofitService) instance;
  }
}
