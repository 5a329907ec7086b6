/*
 * Supplies the NewsService for the current user session and keeps one NewsServiceImpl per session
 * in the session's lazy container under the implementation's class name. get() resolves the
 * selected-team manager, news-feed data service, coroutine scope and app manager. The static
 * method then returns the stored service, or constructs it from the first three and stores it.
 * Code working in the same session therefore shares one NewsService.
 */
package com.galvano.spoch.main.domain.newsFeed;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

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
public final class NewsServiceModule_ProvideNewsServiceFactory implements Factory<NewsService> {
  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<NewsFeedDataService> newsFeedDataServiceProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AppManager> appManagerProvider;

  private NewsServiceModule_ProvideNewsServiceFactory(
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<NewsFeedDataService> newsFeedDataServiceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AppManager> appManagerProvider) {
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.newsFeedDataServiceProvider = newsFeedDataServiceProvider;
    this.scopeProvider = scopeProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewsService get() {
    // The providers are resolved in the parameter order of provideNewsService. The app manager
    // comes last and is used only to reach the session container.
    return provideNewsService(selectedTeamManagerProvider.get(), newsFeedDataServiceProvider.get(), scopeProvider.get(), appManagerProvider.get());
  }

  public static NewsService provideNewsService(SelectedTeamManager selectedTeamManager,
      NewsFeedDataService newsFeedDataService, CoroutineScope scope, AppManager appManager) {
    AppSession appSession = appManager.currentSession;
    // The container lookup assumes a UserAppSession. Any other session type fails with
    // ClassCastException before any instance is created.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    String name = NewsServiceImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // One instance per user session, created on first request
    Object instance = instances.get(name);
    if (instance == null) {
      // Dependencies passed on later calls are discarded, because the stored instance keeps the
      // ones it was given at creation.
      instance = new NewsServiceImpl(selectedTeamManager, newsFeedDataService, scope);
      instances.put(name, instance);
    }
    return (NewsService) instance;
  }
}
