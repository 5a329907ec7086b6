/*
 * A Dagger Factory that builds a new TagSetUseCaseImpl on every get call, passing it the
 * TagSetRepository its provider returns at that moment; it caches nothing itself.
 */
package com.galvano.spoch.main.domain.tagSet;

import com.galvano.spoch.main.data.tagSet.repository.TagSetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagSetUseCaseImpl_Factory implements Factory<TagSetUseCaseImpl> {
  public final Provider<TagSetRepository> tagSetRepositoryProvider;

  private TagSetUseCaseImpl_Factory(Provider<TagSetRepository> tagSetRepositoryProvider) {
    this.tagSetRepositoryProvider = tagSetRepositoryProvider;
  }

  @Override
  public TagSetUseCaseImpl get() {
    // Whether callers share one repository depends on the provider's own binding, not on this
    // factory.
    return new TagSetUseCaseImpl(tagSetRepositoryProvider.get());
  }
}
