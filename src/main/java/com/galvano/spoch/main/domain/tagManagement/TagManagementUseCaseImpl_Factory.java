/*
 * Creates a new TagManagementUseCaseImpl on every get() from the team-tag repository supplied by
 * its one provider.
 */
package com.galvano.spoch.main.domain.tagManagement;

import com.galvano.spoch.main.data.teamTag.repositories.TeamTagRepository;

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
    "rawtypes"
})
public final class TagManagementUseCaseImpl_Factory implements Factory<TagManagementUseCaseImpl> {
  public final Provider<TeamTagRepository> teamTagRepositoryProvider;

  private TagManagementUseCaseImpl_Factory(
      Provider<TeamTagRepository> teamTagRepositoryProvider) {
    this.teamTagRepositoryProvider = teamTagRepositoryProvider;
  }

  @Override
  public TagManagementUseCaseImpl get() {
    // The repository provider is called each time, and this factory adds no caching or scoping of
    // its own.
    return new TagManagementUseCaseImpl(teamTagRepositoryProvider.get());
  }
}
