/*
 * Hands Dagger a TagSetRetrofitService that is shared across a user session. get resolves Retrofit
 * and the app manager and passes them to the static provideTagSetRetrofitService. That method
 * checks the session's lazy container under the interface's fully qualified name, asks Retrofit to
 * create the service only when it is absent, and stores the result for later calls.
 */
package com.galvano.spoch.main.data.tagSet.dataSource;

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
public final class TagSetRetrofitModule_ProvideTagSetRetrofitServiceFactory implements Factory<TagSetRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> appManagerProvider;

  private TagSetRetrofitModule_ProvideTagSetRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> appManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TagSetRetrofitService get() {
    return provideTagSetRetrofitService(retrofitProvider.get(), appManagerProvider.get());
  }

  public static TagSetRetrofitService provideTagSetRetrofitService(Retrofit retrofit,
      AppManager appManager) {
    // One instance per user session, cached in the session's lazy container
    AppSession session = appManager.currentSession;
    // Requires an active UserAppSession; other session types throw ClassCastException at this
    // cast.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    // Keyed by the interface name, so this entry sits beside the TagSetDataSourceImpl entry in the
    // same map without a clash.
    String name = TagSetRetrofitService.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = retrofit.create(TagSetRetrofitService.class);
      instances.put(name, instance);
    }
    return (TagSetRetrofitService) instance;
  }
}
