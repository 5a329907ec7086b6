/*
 * Holder for two member-less Hilt modules tied to AddVideoCommentViewModel. KeyModule is installed
 * in the activity-retained component and BindsModule in the view model component, so they
 * contribute only through their annotations. Their private constructors keep them from being
 * instantiated.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AddVideoCommentViewModel.class)
public final class AddVideoCommentViewModel_HiltModules {
    private AddVideoCommentViewModel_HiltModules() {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }
}
