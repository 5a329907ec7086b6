/*
 * Fills VideoEditFragmentNew's clickGuard field from a provider when Dagger injects the fragment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import com.galvano.spoch.main.ui.common.ClickGuard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoEditFragmentNew_MembersInjector implements MembersInjector<VideoEditFragmentNew> {

    public final Provider<ClickGuard> clickGuardProvider;

    private VideoEditFragmentNew_MembersInjector(Provider<ClickGuard> provider) {
        this.clickGuardProvider = provider;
    }

  @Override
  public void injectMembers(VideoEditFragmentNew instance) {
    // Asks the provider on every call, so whether instances are shared depends on the scope of the
    // ClickGuard binding.
    instance.clickGuard = clickGuardProvider.get();
  }
}
