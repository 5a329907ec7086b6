/*
 * Groups two empty Dagger modules tied to the AI summary view model, one installed in the view
 * model component and one in the singleton component. Neither declares a binding, and the private
 * constructors mean none of the three classes can be instantiated from outside.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AiSummaryViewModel.class
)
public final class AiSummaryViewModel_HiltModules {
  private AiSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
