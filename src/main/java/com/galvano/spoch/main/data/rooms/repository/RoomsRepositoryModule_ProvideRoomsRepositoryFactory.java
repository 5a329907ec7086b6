/*
 * Supplies RoomsRepository to Dagger as one RoomsRepositoryImpl per user session, wrapping the
 * rooms data source. get resolves the data source and app manager and passes them to the static
 * provideRoomsRepository. That method looks in the current session's lazy container under the
 * implementation class name and creates the repository only on a miss. On a hit the newly resolved
 * data source is ignored, so the repository keeps the data source it was first built with.
 */
package com.galvano.spoch.main.data.rooms.repository;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.rooms.dataSource.RoomsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoomsRepositoryModule_ProvideRoomsRepositoryFactory implements Factory<RoomsRepository> {
  public final Provider<RoomsDataSource> roomsDataSourceProvider;

  public final Provider<AppManager> appManagerProvider;

  private RoomsRepositoryModule_ProvideRoomsRepositoryFactory(
      Provider<RoomsDataSource> roomsDataSourceProvider, Provider<AppManager> appManagerProvider) {
    this.roomsDataSourceProvider = roomsDataSourceProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RoomsRepository get() {
    return provideRoomsRepository(roomsDataSourceProvider.get(), appManagerProvider.get());
  }

  public static RoomsRepository provideRoomsRepository(RoomsDataSource roomsDataSource,
      AppManager appManager) {
    // One instance per user session, cached in the session's lazy container
    AppSession session = appManager.currentSession;
    // The current session must be a UserAppSession for this cast to succeed; otherwise
    // ClassCastException is thrown.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = RoomsRepositoryImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new RoomsRepositoryImpl(roomsDataSource);
      instances.put(name, instance);
    }
    return (RoomsRepository) instance;
  }
}
