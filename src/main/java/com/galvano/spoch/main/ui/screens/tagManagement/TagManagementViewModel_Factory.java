/*
 * Builds a TagManagementViewModel for Dagger. Each get() takes a TagManagementUseCase and a
 * SelectedTeamManager from their providers and passes them to a new view model, so repeated calls
 * give separate instances.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.tagManagement.TagManagementUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagManagementViewModel_Factory implements Factory {
  public final Provider tagManagementUseCaseProvider;

  public final Provider selectedTeamManagerProvider;

  private TagManagementViewModel_Factory(
      Provider<TagManagementUseCase> tagManagementUseCaseProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider) {
    this.tagManagementUseCaseProvider = tagManagementUseCaseProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
  }

  @Override
  public final Object get() {
    TagManagementUseCase tagManagementUseCase = (TagManagementUseCase) tagManagementUseCaseProvider.get();
    SelectedTeamManager selectedTeamManager = (SelectedTeamManager) selectedTeamManagerProvider.get();
    return new TagManagementViewModel(tagManagementUseCase, selectedTeamManager);
  }
}
