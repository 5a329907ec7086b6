/*
 * Supplies the NewsFeedDataService for the current user session and stores one
 * NewsFeedDataServiceImpl in the session's lazy container under the implementation's class name.
 * get() resolves the news-feed repository and the app manager. The static method then returns the
 * stored instance, or builds one from the repository and stores it first. Later calls in the same
 * session get the same object even if a different repository is passed.
 */
package com.galvano.spoch.main.domain.newsFeed;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.newsFeed.repository.NewsFeedRepository;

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
public final class NewsServiceModule_ProvideNewsFeedDataServiceFactory implements Factory<NewsFeedDataService> {
  public final Provider<NewsFeedRepository> repositoryProvider;

  public final Provider<AppManager> appManagerProvider;

  private NewsServiceModule_ProvideNewsFeedDataServiceFactory(
      Provider<NewsFeedRepository> repositoryProvider, Provider<AppManager> appManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewsFeedDataService get() {
    return provideNewsFeedDataService(repositoryProvider.get(), appManagerProvider.get());
  }

  public static NewsFeedDataService provideNewsFeedDataService(NewsFeedRepository repository,
      AppManager appManager) {
    AppSession appSession = appManager.currentSession;
    // Throws ClassCastException if the current session is not a UserAppSession.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    String name = NewsFeedDataServiceImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // One instance per user session, created on first request
    Object instance = instances.get(name);
    if (instance == null) {
      // The repository passed in is used only for this first creation; later calls ignore it.
      instance = new NewsFeedDataServiceImpl(repository);
      instances.put(name, instance);
    }
    return (NewsFeedDataService) instance;
  }
}
