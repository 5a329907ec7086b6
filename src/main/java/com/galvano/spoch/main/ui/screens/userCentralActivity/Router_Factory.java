/*
 * Dagger factory for Router that holds one provider per constructor dependency: team manager,
 * user-team repository, user session, intent parser, coroutine scope and user Realm configuration.
 * On each call, get resolves every provider in turn and passes the values to newInstance in the
 * constructor's order. Whether a dependency instance is shared or fresh is decided by its
 * provider, not here. The constructor is private, so create is the only way to obtain the factory.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.realm.RealmConfiguration;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Router_Factory implements Factory<Router> {
  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<UserTeamRepository> userTeamRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Supplies the OpenedIntentParser, which OpenedIntentParser_Factory builds from an AppManager.
   */
  private final Provider<OpenedIntentParser> intentParserProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<RealmConfiguration> userRealmConfigProvider;

  private Router_Factory(Provider<TeamManager> teamManagerProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<OpenedIntentParser> intentParserProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RealmConfiguration> userRealmConfigProvider) {
    this.teamManagerProvider = teamManagerProvider;
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.intentParserProvider = intentParserProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userRealmConfigProvider = userRealmConfigProvider;
  }

  @Override
  public Router get() {
    // Providers are resolved in argument order on every call; this factory itself caches nothing.
    return newInstance(teamManagerProvider.get(), userTeamRepositoryProvider.get(), userSessionProvider.get(), intentParserProvider.get(), coroutineScopeProvider.get(), userRealmConfigProvider.get());
  }

  public static Router_Factory create(Provider<TeamManager> teamManagerProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<OpenedIntentParser> intentParserProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RealmConfiguration> userRealmConfigProvider) {
    return new Router_Factory(teamManagerProvider, userTeamRepositoryProvider, userSessionProvider, intentParserProvider, coroutineScopeProvider, userRealmConfigProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a Router without providers.
   * The argument order mirrors the Router constructor.
   */
  public static Router newInstance(TeamManager teamManager, UserTeamRepository userTeamRepository,
      UserSession userSession, OpenedIntentParser intentParser, CoroutineScope coroutineScope,
      RealmConfiguration userRealmConfig) {
    return new Router(teamManager, userTeamRepository, userSession, intentParser, coroutineScope, userRealmConfig);
  }
}
