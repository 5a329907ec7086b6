/*
 * Builds a TagSetDetailsViewModel on each get call from a TagSetUseCase, a SelectedTeamManager and
 * an Application pulled from their providers.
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
public final class TagSetDetailsViewModel_Factory implements Factory {
  // Raw providers; their typed forms are fixed by the constructor, and get casts each result back.
  public final Provider tagSetUseCaseProvider;

  public final Provider selectedTeamManagerProvider;

  public final Provider applicationProvider;

  private TagSetDetailsViewModel_Factory(Provider<TagSetUseCase> tagSetUseCaseProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<Application> applicationProvider) {
    this.tagSetUseCaseProvider = tagSetUseCaseProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    // Providers are read on every call, so each get yields a new view model. Arguments follow the
    // constructor's order of use case, team manager, application, which differs from
    // TagSetManagementViewModel_Factory.
    return new TagSetDetailsViewModel((TagSetUseCase) tagSetUseCaseProvider.get(), (SelectedTeamManager) selectedTeamManagerProvider.get(), (Application) applicationProvider.get());
  }
}
