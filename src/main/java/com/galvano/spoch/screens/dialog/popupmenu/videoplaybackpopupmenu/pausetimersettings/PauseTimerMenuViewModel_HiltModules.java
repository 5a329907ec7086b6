/*
 * Groups the two Hilt modules for PauseTimerMenuViewModel, one installed in ViewModelComponent and
 * one in ActivityRetainedComponent; neither declares any binding methods.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Module class for {@link com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerMenuViewModel}.
 */
@OriginatingElement(
    topLevelClass = PauseTimerMenuViewModel.class
)
public final class PauseTimerMenuViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the nested modules.
   */
  private PauseTimerMenuViewModel_HiltModules() {
  }

  /**
   * Module class for {@link com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerMenuViewModel}.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract with a private constructor, so the module is used only through its annotations.
     */
    private BindsModule() {
    }
  }

  /**
   * Module class for {@link com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerMenuViewModel}.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
