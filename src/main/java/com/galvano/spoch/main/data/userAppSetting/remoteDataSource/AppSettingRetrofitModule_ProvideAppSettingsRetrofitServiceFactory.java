/*
 * Supplies the UserAppSettingsRetrofitService client for the current user session. It creates the
 * client from the injected Retrofit only when the session's instance map lacks it. get() resolves
 * the Retrofit and AppManager providers and passes them to the static provider method. Once a
 * client is stored, later calls in the session return it and do not use the Retrofit they receive.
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

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSettingRetrofitModule_ProvideAppSettingsRetrofitServiceFactory implements Factory<UserAppSettingsRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppManager> managerProvider;

  private AppSettingRetrofitModule_ProvideAppSettingsRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserAppSettingsRetrofitService get() {
    return provideAppSettingsRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static UserAppSettingsRetrofitService provideAppSettingsRetrofitService(Retrofit retrofit,
      AppManager manager) {
    // One instance per user session, cached in the session's container under the class name.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The key is the interface's fully qualified name,
    // com.galvano.spoch.main.data.userAppSetting.remoteDataSource.UserAppSettingsRetrofitService.
    String name = UserAppSettingsRetrofitService.class.getName();
    LinkedHashMap<String, Object> instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit.create produces a generated implementation of the interface, and it runs only on
      // a cache miss.
      instance = retrofit.create(UserAppSettingsRetrofitService.class);
      instances.put(name, instance);
    }
    // The cast throws ClassCastException if the entry under this name holds an object of another
    // type.
    return (UserAppSettingsRetrofitService) instance;
  }
}
