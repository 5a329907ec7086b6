/*
 * Provides Boolean.TRUE on every get call and takes no dependencies.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Its static initializer constructs a factory once, when the holder class is first
     * initialized. The private constructor blocks instances of the holder itself.
     */
    public static final class InstanceHolder {
        static {
            new VideoEditViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
