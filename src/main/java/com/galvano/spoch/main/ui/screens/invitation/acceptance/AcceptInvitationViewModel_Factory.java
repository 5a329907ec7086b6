/*
 * Creates a new AcceptInvitationViewModel each time get is called, using five providers held in
 * final fields: team manager, invitation service, user-team repository, analytics and application.
 * get asks each provider for a value at that moment and passes the five results in order to the
 * view model constructor. The factory keeps no other state.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance;

import android.app.Application;

import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.acceptInvitation.AcceptInvitationService;
import com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics.AcceptInvitationAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AcceptInvitationViewModel_Factory implements Factory {
  public final Provider<TeamManager> managerProvider;

  public final Provider<AcceptInvitationService> serviceProvider;

  public final Provider<UserTeamRepository> repositoryProvider;

  public final Provider<AcceptInvitationAnalytics> analyticsProvider;

  public final Provider<Application> applicationProvider;

  private AcceptInvitationViewModel_Factory(Provider<TeamManager> managerProvider,
      Provider<AcceptInvitationService> serviceProvider,
      Provider<UserTeamRepository> repositoryProvider,
      Provider<AcceptInvitationAnalytics> analyticsProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    // All five providers are queried again on every call in manager, service, repository,
    // analytics, application order, so no instance is reused across calls; if any provider throws,
    // no view model is built.
    return new AcceptInvitationViewModel(managerProvider.get(), serviceProvider.get(), repositoryProvider.get(), analyticsProvider.get(), applicationProvider.get());
  }
}
