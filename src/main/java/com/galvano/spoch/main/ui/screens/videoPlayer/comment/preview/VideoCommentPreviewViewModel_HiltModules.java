/*
 * Groups two empty Dagger modules for VideoCommentPreviewViewModel, one installed in the
 * view-model component and one in the singleton component; neither declares bindings here.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = VideoCommentPreviewViewModel.class)
public final class VideoCommentPreviewViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    @Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }
    }

    /**
     * Private constructors here and in both nested modules prevent instantiation.
     */
    private VideoCommentPreviewViewModel_HiltModules() {
    }
}
