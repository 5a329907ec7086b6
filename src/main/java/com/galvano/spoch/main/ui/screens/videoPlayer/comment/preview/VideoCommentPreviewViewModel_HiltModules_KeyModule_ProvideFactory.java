/*
 * Supplies a Boolean through Dagger's Factory interface, and get() returns Boolean.TRUE on every
 * call.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoCommentPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Its static initializer builds one factory instance when the holder class is first loaded.
     */
    public static final class InstanceHolder {

        static {
            new VideoCommentPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
