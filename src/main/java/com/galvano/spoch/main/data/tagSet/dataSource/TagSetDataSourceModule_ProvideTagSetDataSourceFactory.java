/*
 * Provides TagSetDataSource to Dagger as one TagSetDataSourceImpl per user session. get resolves
 * the tag set Retrofit service, coroutine scope and app manager and passes them to the static
 * provideTagSetDataSource. That method reads the current session's lazy container under the
 * implementation class name. Only when no entry exists does it build the data source from the
 * service and scope and store it; otherwise it returns the stored object and discards the new
 * arguments.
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

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TagSetDataSourceModule_ProvideTagSetDataSourceFactory implements Factory<TagSetDataSource> {
  public final Provider<TagSetRetrofitService> tagSetRetrofitServiceProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<AppManager> appManagerProvider;

  private TagSetDataSourceModule_ProvideTagSetDataSourceFactory(
      Provider<TagSetRetrofitService> tagSetRetrofitServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<AppManager> appManagerProvider) {
    this.tagSetRetrofitServiceProvider = tagSetRetrofitServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TagSetDataSource get() {
    return provideTagSetDataSource(tagSetRetrofitServiceProvider.get(), coroutineScopeProvider.get(), appManagerProvider.get());
  }

  public static TagSetDataSource provideTagSetDataSource(
      TagSetRetrofitService tagSetRetrofitService, CoroutineScope coroutineScope,
      AppManager appManager) {
    // One instance per user session, cached in the session's lazy container
    AppSession session = appManager.currentSession;
    // Fails with ClassCastException when the current session is another AppSession type, and with
    // NullPointerException when the session is null.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = TagSetDataSourceImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      // The Retrofit service is passed first and the scope second, which is the reverse of the
      // order this method receives them in.
      instance = new TagSetDataSourceImpl(tagSetRetrofitService, coroutineScope);
      instances.put(name, instance);
    }
    return (TagSetDataSource) instance;
  }
}
