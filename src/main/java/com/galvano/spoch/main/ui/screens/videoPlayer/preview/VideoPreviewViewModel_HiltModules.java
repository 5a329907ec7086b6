/*
 * Groups two Hilt modules tied to VideoPreviewViewModel: BindsModule, installed in the ViewModel
 * component, and KeyModule, installed in the activity-retained component. Neither declares
 * bindings here, and all three classes have only private constructors.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VideoPreviewViewModel.class
)
public final class VideoPreviewViewModel_HiltModules {
  private VideoPreviewViewModel_HiltModules() {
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
