/*
 * Supplies the tutorial remote data source to Dagger and keeps one object per current user
 * session. get() resolves the tutorial service, a coroutine scope and the app manager, then calls
 * the static method. That method returns the UserTutorialRemoteDataSourceImpl cached in the
 * session's lazy container, or builds one from the service and scope and stores it. On later calls
 * in the same session, the freshly resolved service and scope are passed in but not used.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource;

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
public final class UserTutorialIModule_ProvideUserTutorialRemoteDataSourceFactory implements Factory<UserTutorialRemoteDataSource> {
  public final Provider<UserTutorialRetrofitService> serviceProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> managerProvider;

  private UserTutorialIModule_ProvideUserTutorialRemoteDataSourceFactory(
      Provider<UserTutorialRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserTutorialRemoteDataSource get() {
    return provideUserTutorialRemoteDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static UserTutorialRemoteDataSource provideUserTutorialRemoteDataSource(
      UserTutorialRetrofitService service, CoroutineScope scope, AppManager manager) {
    // A session that is not a UserAppSession fails this cast with ClassCastException, and a null
    // session throws NullPointerException on the next field read.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // One instance per user session, cached under the implementation's class name
    String name = UserTutorialRemoteDataSourceImpl.class.getName();
    // This is the same per-session map that the other session-scoped factories use, and the
    // implementation class name keeps this entry apart from theirs.
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    // A missing entry and a stored null are treated alike, and both lead to building and storing a
    // new instance.
    if (instance == null) {
      instance = new UserTutorialRemoteDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    // The unchecked cast throws ClassCastException if the key holds a different type.
    return (UserTutorialRemoteDataSource) instance;
  }
}
