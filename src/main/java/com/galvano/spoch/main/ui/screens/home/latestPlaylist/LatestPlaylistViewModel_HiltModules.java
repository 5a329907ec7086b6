/*
 * Holds two empty Dagger modules tied to LatestPlaylistViewModel: BindsModule is installed in the
 * ViewModelComponent and KeyModule in the ActivityRetainedComponent. Neither declares a binding
 * here, and all constructors are private, so the classes serve only as annotated holders.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = LatestPlaylistViewModel.class)
public final class LatestPlaylistViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }
    }

    private LatestPlaylistViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
