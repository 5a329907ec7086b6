/*
 * Supplies the news feed data source for the current user session, one per session LazyContainer.
 * get() resolves the coroutine scope, the news feed Retrofit service and the app manager. The
 * static method reuses the stored NewsFeedDataSourceImpl, or constructs one from the scope and
 * service and records it under its class name.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource;

import com.galvano.spoch.main.core.AppManager;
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
public final class NewsFeedDataSourceModule_ProvideNewsFeedDataSourceFactory implements Factory<NewsFeedDataSource> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<NewsFeedRetrofitService> serviceProvider;

  private final Provider<AppManager> managerProvider;

  private NewsFeedDataSourceModule_ProvideNewsFeedDataSourceFactory(
      Provider<CoroutineScope> scopeProvider, Provider<NewsFeedRetrofitService> serviceProvider,
      Provider<AppManager> managerProvider) {
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public NewsFeedDataSource get() {
    // Arguments are passed as scope, service, manager, unlike the comment data source factory,
    // which takes the service first. The static signature here takes them in this order.
    return getOrCreateNewsFeedDataSource(scopeProvider.get(), serviceProvider.get(), managerProvider.get());
  }

  public static NewsFeedDataSource getOrCreateNewsFeedDataSource(CoroutineScope scope,
      NewsFeedRetrofitService service, AppManager manager) {
    // Throws ClassCastException unless manager.currentSession is a UserAppSession.
    LazyContainer lazyContainer = ((UserAppSession) manager.currentSession).lazyContainer;
    String name = NewsFeedDataSourceImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // Reuse the session-scoped instance, creating it on first request.
    Object instance = instances.get(name);
    if (instance == null) {
      // The implementation keeps the scope and service of the first call only, and later calls
      // with other values get the stored instance.
      instance = new NewsFeedDataSourceImpl(scope, service);
      instances.put(name, instance);
    }
    return (NewsFeedDataSource) instance;
  }
}
