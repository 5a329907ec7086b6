/*
 * A Dagger Factory that builds a new TagsAndMemberUseCaseImpl on every get call, giving it the
 * TagsDataLoader returned by its provider at that moment; it caches nothing itself.
 */
package com.galvano.spoch.main.domain.tagSet;

import com.galvano.spoch.utils.TagsDataLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagsAndMemberUseCaseImpl_Factory implements Factory<TagsAndMemberUseCaseImpl> {
  public final Provider<TagsDataLoader> tagsDataLoaderProvider;

  private TagsAndMemberUseCaseImpl_Factory(Provider<TagsDataLoader> tagsDataLoaderProvider) {
    this.tagsDataLoaderProvider = tagsDataLoaderProvider;
  }

  @Override
  public TagsAndMemberUseCaseImpl get() {
    // Two get calls give two distinct use-case objects, even when the provider returns the same
    // loader both times.
    return new TagsAndMemberUseCaseImpl(tagsDataLoaderProvider.get());
  }
}
