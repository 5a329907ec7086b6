/*
 * Provides RoomsDataSource to Dagger as one RoomsDataSourceImpl per user session. get only
 * resolves the coroutine scope, rooms Retrofit service and app manager, and passes them to the
 * static provideRoomsDataSource, which can also be called directly with ready values. That method
 * checks the session's lazy container under the implementation class name. It builds the data
 * source from the service and scope only when nothing is stored there.
 */
package com.galvano.spoch.main.data.rooms.dataSource;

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
public final class RoomDataSourceModule_ProvideRoomsDataSourceFactory implements Factory<RoomsDataSource> {
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<RoomsRetrofitService> roomsRetrofitServiceProvider;

  public final Provider<AppManager> appManagerProvider;

  private RoomDataSourceModule_ProvideRoomsDataSourceFactory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RoomsRetrofitService> roomsRetrofitServiceProvider,
      Provider<AppManager> appManagerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.roomsRetrofitServiceProvider = roomsRetrofitServiceProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RoomsDataSource get() {
    // Arguments are resolved left to right, so the scope provider runs first, and all three run
    // even when a stored instance is returned.
    return provideRoomsDataSource(coroutineScopeProvider.get(), roomsRetrofitServiceProvider.get(), appManagerProvider.get());
  }

  public static RoomsDataSource provideRoomsDataSource(CoroutineScope coroutineScope,
      RoomsRetrofitService roomsRetrofitService, AppManager appManager) {
    // One instance per user session, cached in the session's lazy container
    AppSession session = appManager.currentSession;
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    // Keyed by the implementation class name, which differs from the RoomsRetrofitService key used
    // for the Retrofit service, so both can sit in the same map.
    String name = RoomsDataSourceImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new RoomsDataSourceImpl(roomsRetrofitService, coroutineScope);
      instances.put(name, instance);
    }
    return (RoomsDataSource) instance;
  }
}
