/*
 * Supplies the Retrofit-backed ThreadRetrofitService as one instance per user session. get()
 * resolves the Retrofit instance and the AppManager and calls the static provide method. That
 * method returns the proxy stored in the current session's lazy container and has Retrofit create
 * one only when the container lacks it.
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

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadRetrofitServiceModule_ProvideThreadRetrofitServiceFactory implements Factory<ThreadRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> managerProvider;

  private ThreadRetrofitServiceModule_ProvideThreadRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final ThreadRetrofitService get() {
    return provideThreadRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static ThreadRetrofitService provideThreadRetrofitService(Retrofit retrofit,
      AppManager manager) {
    // Reuse the service cached in the user session, creating it on first use
    AppSession session = manager.currentSession;
    // The session cast throws ClassCastException when the current session is not a UserAppSession.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The interface name is the key here, because the cached object is a Retrofit proxy with no
    // implementation class of its own.
    String name = ThreadRetrofitService.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit creates a dynamic proxy implementing the interface. Subsequent calls in the
      // session get this proxy back and ignore the Retrofit passed to them.
      instance = retrofit.create(ThreadRetrofitService.class);
      instances.put(name, instance);
    }
    return (ThreadRetrofitService) instance;
  }
}
