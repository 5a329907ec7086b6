/*
 * Hands Dagger a NotificationRetrofitService that is built once per user session by Retrofit. get
 * resolves the Retrofit instance and app manager, then looks the service up under its interface's
 * fully qualified name. Only on a miss does it ask Retrofit to build the service, and it stores
 * the result so later calls in the session return the same object.
 */
package com.galvano.spoch.main.data.notification.remoteDataSource;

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
public final class NotificationRetrofitServiceModule_ProvideNotificationRetrofitServiceFactory implements Factory<NotificationRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> appManagerProvider;

  private NotificationRetrofitServiceModule_ProvideNotificationRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> appManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NotificationRetrofitService get() {
    Retrofit retrofit = retrofitProvider.get();
    AppManager appManager = appManagerProvider.get();
    // One instance per user session, cached in the session's lazy container
    AppSession session = appManager.currentSession;
    // The cast assumes a user session is active; a different session type makes it throw
    // ClassCastException.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = NotificationRetrofitService.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit builds an implementation of the interface from its annotations; storing it means
      // that happens only on a miss, not on every call.
      instance = retrofit.create(NotificationRetrofitService.class);
      instances.put(name, instance);
    }
    return (NotificationRetrofitService) instance;
  }
}
