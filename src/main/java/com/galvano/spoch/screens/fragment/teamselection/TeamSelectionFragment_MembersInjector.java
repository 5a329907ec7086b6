/*
 * Dagger-generated members injector that fills the injectable fields of a TeamSelectionFragment
 * from providers handed to its private constructor. Each injectMembers call asks each used
 * provider for a value with get() and writes it straight into the matching field of the given
 * instance. The fragment's fields stay null until this runs.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TeamSelectionFragment_MembersInjector implements MembersInjector<TeamSelectionFragment> {

    public final Provider<UserTeamRepository> userTeamRepositoryProvider;

    public final Provider<NewsService> newsServiceProvider;

    public final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

    public final Provider<TeamManager> teamManagerProvider;

    public final Provider<UserSession> userSessionProvider;

    private TeamSelectionFragment_MembersInjector(
            Provider<UserTeamRepository> userTeamRepositoryProvider,
            Provider<NewsService> newsServiceProvider,
            Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider,
            Provider<TeamManager> teamManagerProvider,
            Provider<UserSession> userSessionProvider) {
        this.userTeamRepositoryProvider = userTeamRepositoryProvider;
        this.newsServiceProvider = newsServiceProvider;
        this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
        this.teamManagerProvider = teamManagerProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Writes four fields directly. The fragment's fields must therefore not be private and must
     * sit in this package, and the fragment must not read them before injection.
     */
    @Override
    public void injectMembers(TeamSelectionFragment instance) {
        instance.userTeamRepository = userTeamRepositoryProvider.get();
        instance.newsService = newsServiceProvider.get();
        instance.analyticsLogger = firebaseAnalyticsLoggerProvider.get();
        instance.teamManager = teamManagerProvider.get();
    }
}
