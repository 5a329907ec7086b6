/*
 * Supplies the Retrofit-generated thread-analysis API to Dagger, creating it at most once per
 * current user session. get() resolves the Retrofit instance and app manager and passes them to
 * the static provide method, which checks the session's lazy container map under the interface's
 * class name before calling retrofit.create.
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

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThreadAnalysisRetrofitServiceModule_ProvideThreadAnalysisRetrofitServiceFactory implements Factory<ThreadAnalysisRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadAnalysisRetrofitServiceModule_ProvideThreadAnalysisRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadAnalysisRetrofitService get() {
    // Both providers are resolved on each call, even when a cached service leaves the Retrofit
    // argument unused.
    return provideThreadAnalysisRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static ThreadAnalysisRetrofitService provideThreadAnalysisRetrofitService(
      Retrofit retrofit, AppManager manager) {
    AppSession session = manager.currentSession;
    // Casting requires a UserAppSession; other session types throw ClassCastException.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = ThreadAnalysisRetrofitService.class.getName();
    // This is the same map the data-source factory uses, with its entry under a different key.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // One service per session, cached under the class name
      instance = retrofit.create(ThreadAnalysisRetrofitService.class);
      instances.put(name, instance);
    }
    return (ThreadAnalysisRetrofitService) instance;
  }
}
