/*
 * Groups two empty Dagger modules for ThreadAnnotationsViewModel. One is installed in the
 * ViewModel component and the other in the activity-retained component. Private constructors on
 * the outer class and both modules stop any instance from being created.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This class should only be referenced by generated code! This class aggregates Hilt modules.
 */
@OriginatingElement(
        topLevelClass = ThreadAnnotationsViewModel.class
)
public final class ThreadAnnotationsViewModel_HiltModules {
  private ThreadAnnotationsViewModel_HiltModules() {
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
