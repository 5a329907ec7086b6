/*
 * Groups two empty Dagger modules for LatestThreadsViewModel: KeyModule installed in the
 * ViewModelComponent and BindsModule in the ActivityRetainedComponent.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LatestThreadsViewModel.class
)
public final class LatestThreadsViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the nested modules and cannot be instantiated from
   * outside.
   */
  private LatestThreadsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }
  }
}
