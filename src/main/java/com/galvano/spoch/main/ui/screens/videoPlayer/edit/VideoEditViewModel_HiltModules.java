/*
 * Groups two Dagger modules for VideoEditViewModel: BindsModule, installed in ViewModelComponent,
 * and KeyModule, installed in ActivityRetainedComponent. Neither module declares bindings in its
 * body, and private constructors keep all three classes from being instantiated.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = VideoEditViewModel.class)
public final class VideoEditViewModel_HiltModules {

    private VideoEditViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }
    }

}
