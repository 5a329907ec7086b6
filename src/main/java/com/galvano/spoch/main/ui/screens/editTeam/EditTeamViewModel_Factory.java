/*
 * Dagger factory for EditTeamViewModel. Each get call builds a new view model, pulling one value
 * from each of the five providers.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import android.app.Application;

import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.analytics.HSENAnalyticsLogger;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.editTeam.EditTeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("nullness")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditTeamViewModel_Factory implements Factory<EditTeamViewModel> {
  /**
   * The providers are kept unresolved and queried on every get, so whether each dependency is
   * shared or new depends on how its provider is scoped.
   */
  public final Provider<EditTeamUseCase> editTeamUseCaseProvider;

  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<HSENAnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Application> applicationProvider;

  private EditTeamViewModel_Factory(Provider<EditTeamUseCase> editTeamUseCaseProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<HSENAnalyticsLogger> analyticsLoggerProvider,
      Provider<Application> applicationProvider) {
    this.editTeamUseCaseProvider = editTeamUseCaseProvider;
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditTeamViewModel get() {
    // The arguments are passed in the view model constructor's order: use case, repository,
    // selected-team manager, analytics logger, application.
    return new EditTeamViewModel(editTeamUseCaseProvider.get(), userTeamRepositoryProvider.get(), selectedTeamManagerProvider.get(), analyticsLoggerProvider.get(), applicationProvider.get());
  }
}
