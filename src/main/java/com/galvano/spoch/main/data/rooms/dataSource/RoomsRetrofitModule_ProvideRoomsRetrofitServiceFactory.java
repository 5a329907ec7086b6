/*
 * Supplies RoomsRetrofitService once per user session. get resolves Retrofit and the app manager
 * and passes them to the static provideRoomsRetrofitService. That method checks the current
 * session's lazy container under the interface's fully qualified name and calls Retrofit's create
 * only when no entry exists. It then stores the result, so later calls in the same session return
 * the identical object.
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

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoomsRetrofitModule_ProvideRoomsRetrofitServiceFactory implements Factory<RoomsRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> appManagerProvider;

  private RoomsRetrofitModule_ProvideRoomsRetrofitServiceFactory(Provider<Retrofit> retrofitProvider,
      Provider<AppManager> appManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RoomsRetrofitService get() {
    // The Retrofit provider is resolved even when a stored service will be returned.
    return provideRoomsRetrofitService(retrofitProvider.get(), appManagerProvider.get());
  }

  public static RoomsRetrofitService provideRoomsRetrofitService(Retrofit retrofit,
      AppManager appManager) {
    // One instance per user session, cached in the session's lazy container
    AppSession session = appManager.currentSession;
    // A session that is not a UserAppSession fails this cast with ClassCastException instead of
    // returning a service.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = RoomsRetrofitService.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = retrofit.create(RoomsRetrofitService.class);
      instances.put(name, instance);
    }
    return (RoomsRetrofitService) instance;
  }
}
