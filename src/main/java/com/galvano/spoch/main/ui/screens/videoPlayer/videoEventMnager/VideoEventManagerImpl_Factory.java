/*
 * Dagger factory whose get builds a fresh VideoEventManagerImpl on every call, passing it the
 * CoroutineScope that scopeProvider yields at that moment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoEventManagerImpl_Factory implements Factory<VideoEventManagerImpl> {
  public final Provider<CoroutineScope> scopeProvider;

  private VideoEventManagerImpl_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public VideoEventManagerImpl get() {
    // The scope is fetched on each call, so whether managers share one scope depends on the
    // provider's own scoping.
    CoroutineScope scope = scopeProvider.get();
    return new VideoEventManagerImpl(scope);
  }
}
