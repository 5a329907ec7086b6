/*
 * Supplies the NewsFeedViewedIdsManager for the current user session and caches one
 * NewsFeedViewedIdsManagerImpl in the session's lazy container, keyed by that class's name. get()
 * resolves an Android Context, the news-feed data service, a coroutine scope and the app manager.
 * The static method either returns the cached manager or builds it from the first three.
 */
package com.galvano.spoch.main.domain.newsFeed;

import android.content.Context;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsServiceModule_ProvideNewsFeedViewedIdsManagerFactory implements Factory<NewsFeedViewedIdsManager> {
  public final Provider<Context> contextProvider;

  public final Provider<NewsFeedDataService> newsFeedDataServiceProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> appManagerProvider;

  private NewsServiceModule_ProvideNewsFeedViewedIdsManagerFactory(
      Provider<Context> contextProvider, Provider<NewsFeedDataService> newsFeedDataServiceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AppManager> appManagerProvider) {
    this.contextProvider = contextProvider;
    this.newsFeedDataServiceProvider = newsFeedDataServiceProvider;
    this.scopeProvider = scopeProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewsFeedViewedIdsManager get() {
    // Every provider is resolved before the cache lookup, so all dependencies are obtained even
    // when the cached manager is returned.
    return provideNewsFeedViewedIdsManager(contextProvider.get(), newsFeedDataServiceProvider.get(), scopeProvider.get(), appManagerProvider.get());
  }

  public static NewsFeedViewedIdsManager provideNewsFeedViewedIdsManager(Context context,
      NewsFeedDataService newsFeedDataService, CoroutineScope scope, AppManager appManager) {
    AppSession appSession = appManager.currentSession;
    // The lazyContainer is read through a UserAppSession cast, so any other current session type
    // makes this cast throw.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    String name = NewsFeedViewedIdsManagerImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // One instance per user session, created on first request
    Object instance = instances.get(name);
    if (instance == null) {
      // The context, data service and scope are captured only when the manager is first created in
      // a session. Later calls reuse the manager built with that first set.
      instance = new NewsFeedViewedIdsManagerImpl(context, newsFeedDataService, scope);
      instances.put(name, instance);
    }
    return (NewsFeedViewedIdsManager) instance;
  }
}
