/*
 * Supplies the news feed repository for the current user session, held once per session
 * LazyContainer. get() resolves a NewsFeedDataSource and the app manager. The static method then
 * returns the stored NewsFeedRepositoryImpl, or builds one around that data source and stores it
 * under the implementation's class name.
 */
package com.galvano.spoch.main.data.newsFeed.repository;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.newsFeed.dataSource.NewsFeedDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsFeedRepositoryModule_ProvideNewsFeedRepositoryFactory implements Factory<NewsFeedRepository> {
  private final Provider<NewsFeedDataSource> dataSourceProvider;

  private final Provider<AppManager> managerProvider;

  private NewsFeedRepositoryModule_ProvideNewsFeedRepositoryFactory(
      Provider<NewsFeedDataSource> dataSourceProvider, Provider<AppManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public NewsFeedRepository get() {
    // Both providers run on every call, before the cache check.
    return getOrCreateNewsFeedRepository(dataSourceProvider.get(), managerProvider.get());
  }

  public static NewsFeedRepository getOrCreateNewsFeedRepository(NewsFeedDataSource dataSource,
      AppManager manager) {
    // Throws ClassCastException unless manager.currentSession is a UserAppSession.
    LazyContainer lazyContainer = ((UserAppSession) manager.currentSession).lazyContainer;
    String name = NewsFeedRepositoryImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // Reuse the session-scoped instance, creating it on first request.
    Object instance = instances.get(name);
    if (instance == null) {
      // Only the first call's data source is kept, and on later calls the dataSource argument is
      // not used. The repository therefore holds whichever data source was passed when it was
      // built.
      instance = new NewsFeedRepositoryImpl(dataSource);
      instances.put(name, instance);
    }
    return (NewsFeedRepository) instance;
  }
}
