/*
 * Supplies the tutorial Retrofit service and creates it at most once per current user session. The
 * static method looks up the UserTutorialRetrofitService name in the session's lazy container, and
 * asks Retrofit to create the interface only when no entry is present. It then stores the result
 * and returns it through Dagger's non-null check. This return type is the service input that the
 * tutorial remote data source factory takes.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserTutorialModule_ProvideUserTutorialRetrofitServiceFactory implements Factory<UserTutorialRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> managerProvider;

  private UserTutorialModule_ProvideUserTutorialRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserTutorialRetrofitService get() {
    return provideUserTutorialRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static UserTutorialRetrofitService provideUserTutorialRetrofitService(Retrofit retrofit,
      AppManager manager) {
    // The session must be a UserAppSession. Otherwise the cast throws ClassCastException, and a
    // null session throws NullPointerException.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // One service per user session, cached under the service interface's class name
    String name = UserTutorialRetrofitService.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit returns a proxy for the interface's declared calls. The given Retrofit is used
      // only when the container has no entry.
      instance = retrofit.create(UserTutorialRetrofitService.class);
      instances.put(name, instance);
    }
    // If the stored or created value is null, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides((UserTutorialRetrofitService) instance);
  }
}
