package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules tied to AddVideoCommentViewModel; its private constructor stops it from
 * being instantiated.
 */
@OriginatingElement
public final class AddVideoCommentViewModel_HiltModules {
    private AddVideoCommentViewModel_HiltModules() {
    }

    @InstallIn
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }
    }

    @Module
    @InstallIn
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }
}
