/*
 * Fills MenuFragment's four @Inject fields from Dagger providers, calling get on each provider
 * once every time injectMembers runs.
 */
package com.galvano.spoch.screens.fragment.menu;

import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.newsFeed.NewsService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  /**
   * Providers are kept for the injector's lifetime, and values are fetched from them only when
   * injection runs, not at construction.
   */
  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<TeamManager> teamManagerProvider;

  public final Provider<NewsService> newsServiceProvider;

  /**
   * Private, so instances can only be created from within this class.
   */
  private MenuFragment_MembersInjector(Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<TeamManager> teamManagerProvider,
      Provider<NewsService> newsServiceProvider) {
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Each value comes straight from its provider, so whether two injections share an instance
    // depends on how that provider is scoped.
    instance.userTeamRepository = userTeamRepositoryProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.teamManager = teamManagerProvider.get();
    instance.newsService = newsServiceProvider.get();
  }
}
