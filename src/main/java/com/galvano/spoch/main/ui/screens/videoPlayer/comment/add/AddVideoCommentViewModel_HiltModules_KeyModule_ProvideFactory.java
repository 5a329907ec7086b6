/*
 * Dagger factory whose get returns Boolean.TRUE on every call. InstanceHolder's static initializer
 * builds one factory when that holder class is first loaded.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddVideoCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new AddVideoCommentViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override
    public final Object get() {
        // The value is fixed and does not depend on any input.
        return Boolean.TRUE;
    }
}
