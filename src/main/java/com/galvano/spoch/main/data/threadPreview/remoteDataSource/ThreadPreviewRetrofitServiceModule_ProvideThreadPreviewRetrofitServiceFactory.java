/*
 * Supplies the ThreadPreviewRetrofitService API interface, letting Retrofit generate its
 * implementation once per user session. The get method fetches the Retrofit instance and the
 * AppManager from their providers. The static provide method caches the generated object in the
 * current session's lazy container under the interface name and checks the result for null before
 * returning it.
 */
package com.galvano.spoch.main.data.threadPreview.remoteDataSource;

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
public final class ThreadPreviewRetrofitServiceModule_ProvideThreadPreviewRetrofitServiceFactory implements Factory<ThreadPreviewRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadPreviewRetrofitServiceModule_ProvideThreadPreviewRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadPreviewRetrofitService get() {
    return provideThreadPreviewRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static ThreadPreviewRetrofitService provideThreadPreviewRetrofitService(
      Retrofit retrofit, AppManager manager) {
    // One service per user session, cached by interface name
    AppSession session = manager.currentSession;
    // The session must be a UserAppSession for the cast to succeed, otherwise ClassCastException
    // is thrown.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String key = ThreadPreviewRetrofitService.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(key);
    if (instance == null) {
      // Retrofit.create returns a dynamic proxy that implements the interface's declared HTTP
      // calls. Storing it means every consumer in this session shares the same proxy.
      instance = retrofit.create(ThreadPreviewRetrofitService.class);
      instances.put(key, instance);
    }
    // checkNotNullFromProvides throws NullPointerException if the value is null and otherwise
    // returns it unchanged.
    return Preconditions.checkNotNullFromProvides((ThreadPreviewRetrofitService) instance);
  }
}
