/*
 * Holder for the Hilt modules tied to NewsFeedViewModel: an empty abstract module in
 * ViewModelComponent and an empty module in ActivityRetainedComponent. Private constructors
 * prevent instantiation, so the classes only carry annotations.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewsFeedViewModel.class
)
public final class NewsFeedViewModel_HiltModules {
    private NewsFeedViewModel_HiltModules() {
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
