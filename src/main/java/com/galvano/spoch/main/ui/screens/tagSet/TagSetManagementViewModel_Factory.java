/*
 * Builds a TagSetManagementViewModel on each get call from an Application, a TagSetUseCase and a
 * SelectedTeamManager taken from their providers.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.app.Application;

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.tagSet.TagSetUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TagSetManagementViewModel_Factory implements Factory {
  // Raw providers whose types are fixed by the constructor; get casts each value back.
  public final Provider applicationProvider;

  public final Provider tagSetUseCaseProvider;

  public final Provider selectedTeamManagerProvider;

  private TagSetManagementViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TagSetUseCase> tagSetUseCaseProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.tagSetUseCaseProvider = tagSetUseCaseProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
  }

  @Override
  public final Object get() {
    // Every call reads all three providers and creates a new view model. The argument order of
    // application, use case, team manager must match this constructor, unlike
    // TagSetDetailsViewModel_Factory.
    return new TagSetManagementViewModel((Application) applicationProvider.get(), (TagSetUseCase) tagSetUseCaseProvider.get(), (SelectedTeamManager) selectedTeamManagerProvider.get());
  }
}
