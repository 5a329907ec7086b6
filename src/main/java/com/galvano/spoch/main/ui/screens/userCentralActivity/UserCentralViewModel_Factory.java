/*
 * Dagger factory that builds a UserCentralViewModel from a user session and a news service. get
 * resolves both providers and passes them to newInstance, so every call to get yields a new view
 * model.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.newsFeed.NewsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCentralViewModel_Factory implements Factory<UserCentralViewModel> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<NewsService> newsServiceProvider;

  /**
   * Private, so factories come only from create.
   */
  private UserCentralViewModel_Factory(Provider<UserSession> userSessionProvider,
      Provider<NewsService> newsServiceProvider) {
    this.userSessionProvider = userSessionProvider;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public UserCentralViewModel get() {
    return newInstance(userSessionProvider.get(), newsServiceProvider.get());
  }

  public static UserCentralViewModel_Factory create(Provider<UserSession> userSessionProvider,
      Provider<NewsService> newsServiceProvider) {
    return new UserCentralViewModel_Factory(userSessionProvider, newsServiceProvider);
  }

  /**
   * Builds the view model directly from dependencies already obtained, bypassing the providers.
   */
  public static UserCentralViewModel newInstance(UserSession userSession,
      NewsService newsService) {
    return new UserCentralViewModel(userSession, newsService);
  }
}
