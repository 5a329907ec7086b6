/*
 * Holds the two Hilt modules for AppSettingsViewModel. One is installed in the view-model
 * component and the other in the activity-retained component.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppSettingsViewModel.class
)
public final class AppSettingsViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules keep these types from being instantiated
   * outside the class.
   */
  private AppSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
