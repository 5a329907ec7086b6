/*
 * Supplies a UserAppSettingDataSource by reusing one UserAppSettingDataSourceImpl for each user
 * session. get() resolves a UserAppSettingsRetrofitService, a coroutine scope and the AppManager,
 * then delegates to the static provider method. That method returns the stored data source or
 * builds and stores a new one. The service and scope passed on the first call in a session stay
 * with the cached data source, and arguments on later calls in that session are not used.
 */
package com.galvano.spoch.main.data.userAppSetting.remoteDataSource;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSettingsModule_ProvideAppSettingsDataSourceFactory implements Factory<UserAppSettingDataSource> {
  private final Provider<UserAppSettingsRetrofitService> serviceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppManager> managerProvider;

  private AppSettingsModule_ProvideAppSettingsDataSourceFactory(
      Provider<UserAppSettingsRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserAppSettingDataSource get() {
    // All three providers are resolved on every call, in argument order, whether or not a data
    // source is already cached.
    return provideAppSettingsDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static UserAppSettingDataSource provideAppSettingsDataSource(
      UserAppSettingsRetrofitService service, CoroutineScope scope, AppManager manager) {
    // One instance per user session, cached in the session's container under the class name.
    AppSession session = manager.currentSession;
    // The current session must be a UserAppSession, or this cast throws ClassCastException. A null
    // session throws NullPointerException on the field access.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String name = UserAppSettingDataSourceImpl.class.getName();
    LinkedHashMap<String, Object> instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new UserAppSettingDataSourceImpl(service, scope);
      // The store happens only after construction succeeds, so a constructor that throws leaves no
      // entry behind.
      instances.put(name, instance);
    }
    return (UserAppSettingDataSource) instance;
  }
}
