/*
 * Supplies the team remote data source to Dagger and keeps one object per current user session.
 * get() resolves a service, a coroutine scope and the app manager, then passes them to the static
 * provide method. That method looks in the session's lazy container and builds a
 * UserTeamRemoteDataSourceImpl only when nothing is stored under that class name. All three
 * providers are resolved on every get(), but the service and scope are used only on the first call
 * for a session.
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource;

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
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserTeamRemoteDataSourceModule_ProvideUserTeamRemoteDataSourceFactory implements Factory<UserTeamRemoteDataSource> {
  public final Provider<UserTeamRetrofitService> serviceProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> managerProvider;

  private UserTeamRemoteDataSourceModule_ProvideUserTeamRemoteDataSourceFactory(
      Provider<UserTeamRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserTeamRemoteDataSource get() {
    return provideUserTeamRemoteDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static UserTeamRemoteDataSource provideUserTeamRemoteDataSource(
      UserTeamRetrofitService service, CoroutineScope scope, AppManager manager) {
    // The current session must be a UserAppSession. Any other AppSession type fails this cast with
    // ClassCastException, and a null session makes the field read throw NullPointerException.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // One instance per user session, cached under the implementation's class name
    String name = UserTeamRemoteDataSourceImpl.class.getName();
    // Each factory in this package set reads and writes this same per-session map, so each binding
    // needs its own key. Here the key is the implementation's fully qualified class name.
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    // A stored null counts as missing, so a new instance is built and replaces it.
    if (instance == null) {
      instance = new UserTeamRemoteDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    // The unchecked cast expects the object under this key to be a UserTeamRemoteDataSource. Any
    // other object stored under the same name fails here with ClassCastException.
    return (UserTeamRemoteDataSource) instance;
  }
}
