/*
 * Creates a new ShareVideoServiceImpl on every get(), passing in the ThreadShareRepository
 * obtained from the single provider it holds.
 */
package com.galvano.spoch.main.domain.shareVideo;

import com.galvano.spoch.main.data.threadShare.repositories.ThreadShareRepository;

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
public final class ShareVideoServiceImpl_Factory implements Factory<ShareVideoServiceImpl> {
  public final Provider<ThreadShareRepository> threadShareRepositoryProvider;

  private ShareVideoServiceImpl_Factory(
      Provider<ThreadShareRepository> threadShareRepositoryProvider) {
    this.threadShareRepositoryProvider = threadShareRepositoryProvider;
  }

  @Override
  public ShareVideoServiceImpl get() {
    // No instance is kept here, so callers that need one shared service must hold on to the
    // returned object themselves.
    return new ShareVideoServiceImpl(threadShareRepositoryProvider.get());
  }
}
