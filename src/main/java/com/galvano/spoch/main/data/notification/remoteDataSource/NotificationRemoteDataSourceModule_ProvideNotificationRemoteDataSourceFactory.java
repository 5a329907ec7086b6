/*
 * Supplies NotificationRemoteDataSource to Dagger as one NotificationRemoteDataSourceImpl kept per
 * user session. get resolves the Retrofit service, coroutine scope and app manager, then looks in
 * the current session's lazy container map under the implementation class name. It builds and
 * stores the instance only when that entry is missing. Later calls in the same session return the
 * stored object, and the dependencies they resolve go unused.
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

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationRemoteDataSourceModule_ProvideNotificationRemoteDataSourceFactory implements Factory<NotificationRemoteDataSource> {
  public final Provider<NotificationRetrofitService> retrofitServiceProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<AppManager> appManagerProvider;

  private NotificationRemoteDataSourceModule_ProvideNotificationRemoteDataSourceFactory(
      Provider<NotificationRetrofitService> retrofitServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<AppManager> appManagerProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    // All three providers are resolved on every call, even when a stored instance will be
    // returned.
    NotificationRetrofitService retrofitService = retrofitServiceProvider.get();
    CoroutineScope coroutineScope = coroutineScopeProvider.get();
    AppManager appManager = appManagerProvider.get();
    // One instance per user session, cached in the session's lazy container
    AppSession session = appManager.currentSession;
    // Requires the current session to be a UserAppSession: any other type throws
    // ClassCastException, and a null session throws NullPointerException when the container is
    // read.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = NotificationRemoteDataSourceImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new NotificationRemoteDataSourceImpl(retrofitService, coroutineScope);
      instances.put(name, instance);
    }
    return (NotificationRemoteDataSource) instance;
  }
}
