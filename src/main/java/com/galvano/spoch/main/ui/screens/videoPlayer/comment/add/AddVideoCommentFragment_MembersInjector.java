/*
 * Dagger members injector that fills AddVideoCommentFragment's clickGuard field from a provider.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import com.galvano.spoch.main.ui.common.ClickGuard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddVideoCommentFragment_MembersInjector implements MembersInjector<AddVideoCommentFragment> {
    public final Provider clickGuardProvider;

    private AddVideoCommentFragment_MembersInjector(Provider<ClickGuard> clickGuardProvider) {
        this.clickGuardProvider = clickGuardProvider;
    }

    @Override
    public void injectMembers(AddVideoCommentFragment instance) {
        // Calls the provider on every injectMembers call, so whether fragments share a ClickGuard
        // depends on how that provider is bound.
        instance.clickGuard = (ClickGuard) clickGuardProvider.get();
    }
}
