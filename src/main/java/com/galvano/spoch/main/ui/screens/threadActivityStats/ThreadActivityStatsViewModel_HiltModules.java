/*
 * Groups the two Hilt modules for ThreadActivityStatsViewModel, one installed in the view model
 * component and one in the activity-retained component; both are empty, and neither can be
 * instantiated.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ThreadActivityStatsViewModel.class)
public final class ThreadActivityStatsViewModel_HiltModules {
    private ThreadActivityStatsViewModel_HiltModules() {}

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {}
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {}
    }
}
