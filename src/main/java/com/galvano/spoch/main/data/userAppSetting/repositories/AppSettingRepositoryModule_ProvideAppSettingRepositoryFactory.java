/*
 * Supplies a UserAppSettingsRepository by reusing one UserAppSettingsRepositoryImpl for each user
 * session. get() resolves the data source and the AppManager, then calls the static provider
 * method. That method looks up the session's instance map and constructs the repository only when
 * the map has no entry for it. The data source passed on the first call in a session is the one
 * the repository keeps.
 */
package com.galvano.spoch.main.data.userAppSetting.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.userAppSetting.remoteDataSource.UserAppSettingDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSettingRepositoryModule_ProvideAppSettingRepositoryFactory implements Factory<UserAppSettingsRepository> {
  private final Provider<UserAppSettingDataSource> dataSourceProvider;

  private final Provider<AppManager> managerProvider;

  private AppSettingRepositoryModule_ProvideAppSettingRepositoryFactory(
      Provider<UserAppSettingDataSource> dataSourceProvider, Provider<AppManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserAppSettingsRepository get() {
    // The data source is resolved before the manager and is fetched even when the cached
    // repository makes it unnecessary.
    return provideAppSettingRepository(dataSourceProvider.get(), managerProvider.get());
  }

  public static UserAppSettingsRepository provideAppSettingRepository(
      UserAppSettingDataSource dataSource, AppManager manager) {
    // One instance per user session, cached in the session's container under the class name.
    AppSession session = manager.currentSession;
    // A session that is not a UserAppSession throws ClassCastException here, and a null session
    // throws NullPointerException.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = UserAppSettingsRepositoryImpl.class.getName();
    LinkedHashMap<String, Object> instances = container.instances;
    Object instance = instances.get(name);
    // A key mapped to null counts as a miss, like a missing key, so a new repository replaces the
    // null entry.
    if (instance == null) {
      instance = new UserAppSettingsRepositoryImpl(dataSource);
      instances.put(name, instance);
    }
    return (UserAppSettingsRepository) instance;
  }
}
