/*
 * Builds TagSetTagSelectionViewModel instances for Hilt, holding one provider per constructor
 * dependency. Each get call asks every provider for a value and passes the four results, in
 * constructor order, to a new view model. Whether those dependencies are shared or fresh depends
 * on the providers' scopes.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.app.Application;

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.tagSet.TagSetUseCase;
import com.galvano.spoch.main.domain.tagSet.TagsAndMemberUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagSetTagSelectionViewModel_Factory implements Factory<TagSetTagSelectionViewModel> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get is
   * called.
   */
  public final Provider<TagSetUseCase> tagSetUseCaseProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<TagsAndMemberUseCase> tagsAndMemberUseCaseProvider;

  public final Provider<Application> applicationProvider;

  private TagSetTagSelectionViewModel_Factory(Provider<TagSetUseCase> tagSetUseCaseProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<TagsAndMemberUseCase> tagsAndMemberUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.tagSetUseCaseProvider = tagSetUseCaseProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.tagsAndMemberUseCaseProvider = tagsAndMemberUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final TagSetTagSelectionViewModel get() {
    // Argument order must match the view model constructor: tag set use case, selected team
    // manager, tags-and-member use case, then the application.
    return new TagSetTagSelectionViewModel(tagSetUseCaseProvider.get(), selectedTeamManagerProvider.get(), tagsAndMemberUseCaseProvider.get(), applicationProvider.get());
  }
}
